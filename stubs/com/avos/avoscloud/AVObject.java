// Stand-in for the LeanCloud SDK's AVObject: a stored object's fields by name. Nested objects are
// HashMaps, every other value its text.
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;

public class AVObject {

    private final Map<String, Object> fields = new HashMap<>();

    public Object get(String key) {
        return fields.get(key);
    }

    void putAll(Map<String, Object> values) {
        fields.putAll(values);
    }
}
