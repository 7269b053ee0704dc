/* Stand-in for the game server (host) that loads the mod: the host packets the mod sends (they keep what they carry). */
package unnamed;

/** Game state change (reason, value), e.g. 3 = game type. */
class cj extends db {
    final int reason, value;

    cj(int reason, int value) {
        this.reason = reason;
        this.value = value;
    }
}

/** Removes an entity on the client. */
class di extends db {
    final int entityId;

    di(int entityId) {
        this.entityId = entityId;
    }
}

/** Shows a player on the client. */
class bm extends db {
    final int entityId;

    bm(gu player) {
        entityId = player.k;
    }
}

/** Sign text. */
class dy extends db {
    final int x, y, z;
    final String[] lines;
    public boolean bigSign;

    dy(int x, int y, int z, String[] lines) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.lines = lines;
    }
}

/** One block as the server has it. */
class ee extends db {
    final int x, y, z, id, meta;

    ee(int x, int y, int z, gr world) {
        this.x = x;
        this.y = y;
        this.z = z;
        id = world.a(x, y, z);
        meta = world.g(x, y, z);
    }
}

/** Player movement. */
class cx extends db {
    public double a, b, c;

    cx(double x, double y, double z) {
        a = x;
        b = y;
        c = z;
    }
}

/** Digging: block a, b, c, face d, status e (0 started, 2 finished). */
class de extends db {
    public int a, b, c, d, e;

    de(int status, int x, int y, int z, int face) {
        e = status;
        a = x;
        b = y;
        c = z;
        d = face;
    }
}
