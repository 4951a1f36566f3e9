/*
 * Supplies StoreDatabase.DEFAULT_VALUE through one shared instance, which the nested holder class
 * creates the first time INSTANCE is read.
 */
package app.events;

import inject.InstanceProvider;

public final class DefaultProvider implements InstanceProvider {

    public static final class InstanceHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    @Override 
    public Object get() {
        return StoreDatabase.DEFAULT_VALUE;
    }
}
