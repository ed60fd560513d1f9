package ru.cyvatix.db;

import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.SerializableType;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * ORMLite persister that keeps a collection field (a list of strings) in one column, serialized.
 * The collection itself must be serializable (an ArrayList is).
 */
public class SerializableCollectionsType extends SerializableType {

    private static final SerializableCollectionsType SINGLETON = new SerializableCollectionsType();

    public SerializableCollectionsType() {
        super(SqlType.SERIALIZABLE, new Class<?>[0]);
    }

    public static SerializableCollectionsType getSingleton() {
        return SINGLETON;
    }

    @Override
    public boolean isValidForField(Field field) {
        return Collection.class.isAssignableFrom(field.getType());
    }
}
