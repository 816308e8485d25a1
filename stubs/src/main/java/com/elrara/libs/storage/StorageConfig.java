// Stand-in for the options of the maker's key-value storage (most entries kept, how many a trim keeps).
package com.elrara.libs.storage;

public class StorageConfig {
    int maxCount;
    int trimCount;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTrimCount(int trimCount) {
        this.trimCount = trimCount;
    }
}
