// Stand-in for the Realm library's io.realm.RealmConfiguration (the real library needs native code
// and a bytecode transformer). Only names the in-memory store, by the path the library would give
// its file (default.realm in the folder Realm.init was given); the builder options change nothing.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    static File directory;

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, "default.realm").getPath());
        }
    }
}
