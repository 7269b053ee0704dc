/*
 * Wraps a provider so that a static call on it can run as a PrivilegedAction; run always returns
 * null.
 */
package org.bouncycastle.jce.provider;

import java.security.PrivilegedAction;

class BouncyCastleProviderAction implements PrivilegedAction
{

    final BouncyCastleProvider field_74801_a;
    
    BouncyCastleProviderAction(BouncyCastleProvider provider) {
        this.field_74801_a = provider;
    }

    public Object run() {
        BouncyCastleProvider.func_74821_a(field_74801_a);
        return null;
    }

}
