// Stand-in for the maker's StorageUtils: a value stored under its key.
package net.selvalor.storageutils.struct;

public interface NewKeyToSave<K> {

    K getKey();

    void setKey(K key);
}
