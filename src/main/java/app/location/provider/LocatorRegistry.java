/*
 * Creates LocatorBase instances by tag. The class of the first instance the NamedFactory builds is
 * cached, and later calls instantiate that class by reflection.
 */
package app.location.provider;

import java.util.concurrent.ConcurrentHashMap;

import maps.loader.MapsSupport;

import lookup.NamedFactory;

public final class LocatorRegistry extends ConcurrentHashMap {

    public static final LocatorRegistry INSTANCE = new LocatorRegistry();
    public static final NamedFactory locatorFactory = new NamedFactory((byte) 0, 7);

    public final LocatorBase createLocator(String tag) {
        Class clazz = (Class) get(tag);
        if (clazz != null) {
            try {
                // newInstance needs an accessible no-argument constructor; any failure is logged
                // and yields null.
                return (LocatorBase) clazz.newInstance();
            } catch (Throwable e) {
                MapsSupport.logErrorException("LocatorFactory", e);
                return null;
            }
        }

        // A null from the factory caches nothing, so the next call for that tag asks the factory
        // again.
        LocatorBase newClass = (LocatorBase) locatorFactory.create(tag);
        if (newClass != null) {
            put(tag, newClass.getClass());
            return newClass;
        }
        return null;
    }
}
