/*
 * Builds one ad slot per FunctionType when constructed and holds the shared Storage. Both are
 * handed out by reference, not copied.
 */
package app.core;

import java.util.EnumMap;
import java.util.Map;

public class Services {

    private final Map<FunctionType, AdSlot> functions = new EnumMap<>(FunctionType.class);
    private final Storage storage = new Storage();

    public Services() {
        for (FunctionType type : FunctionType.values()) {
            // Only UNLOCK_WEBSITE gets an UnlockAd, which adds a destroy hook; every other type
            // gets a plain AdSlotImpl. EnumMap keeps the entries in enum order.
            functions.put(type, type == FunctionType.UNLOCK_WEBSITE ? new UnlockAd(type) : new AdSlotImpl(type));
        }
    }

    public Map<FunctionType, AdSlot> getFunctions() {
        return functions;
    }

    public Storage getStorage() {
        return storage;
    }
}
