// Stand-in for the obfuscated Room library: the open callback that creates, checks and opens the schema.
package android.arch.b.b;

import android.database.Cursor;

public class h extends android.arch.b.a.c.a {
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public h(a_2 configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void a(android.arch.b.a.b db) {
        delegate.b(db);
        delegate.d(db);
    }

    @Override
    public void b(android.arch.b.a.b db) {
        delegate.e(db);
        String stored = null;
        try (Cursor cursor = db.b("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity: the stored identity hash "
                    + stored + " is not this schema's");
        }
        delegate.c(db);
    }

    /** The schema delegate: a drops, b creates, c opened, d created, e validates. */
    public abstract static class a {
        final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(android.arch.b.a.b db);

        public abstract void b(android.arch.b.a.b db);

        public abstract void c(android.arch.b.a.b db);

        protected abstract void d(android.arch.b.a.b db);

        protected abstract void e(android.arch.b.a.b db);
    }
}
