/* Stand-in for the game server (host) that loads the mod: the entity kinds the mod tells apart, and the damage source. */
package unnamed;

/** Arrow. */
class oi extends jn {
}

/** Boat. */
class nh extends jn {
}

/** Item lying in the world. */
class nj extends jn {
    final rj stack;

    nj(up world, double x, double y, double z, rj stack) {
        this.stack = stack;
        setLocationAndAngles(x, y, z, 0F, 0F);
    }
}

/** Minecart: a player's hit goes through the mod's protection first. */
class nk extends jn {
    public boolean attackEntityFrom(je source) {
        return !EduServerHooks.getS().entityminecart_preOnHit(source, t, u, v) && super.attackEntityFrom(source);
    }
}

/** Painting: a player's hit goes through the mod's protection first. */
class jz extends jn {
    public boolean attackEntityFrom(je source) {
        return !EduServerHooks.getS().entitypainting_preOnHit(source, t, u, v) && super.attackEntityFrom(source);
    }
}

/** Primed TNT. */
class nl extends jn {
}

/** Experience orb. */
class or extends jn {
}

/** Monster. */
class nq extends jn {
}

/** Animal. */
class od extends jn {
}

/** Villager. */
class mn extends jn {
}

/** Where damage comes from. */
class je {
    private final jn source;

    je(jn source) {
        this.source = source;
    }

    /** The entity that caused it. */
    public jn g() {
        return source;
    }
}
