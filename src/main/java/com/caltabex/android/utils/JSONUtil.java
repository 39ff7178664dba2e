/*
 * Builds JSON objects or JSON strings from keys and values without throwing: failures are
 * swallowed, and the input or null comes back. Array forms pair keys[i] with values[i], stop at
 * the shorter array and fold each pair through the single-pair form into one result. String forms
 * parse the previous string again for each pair, so n pairs cost n parses and serialisations.
 */
package com.caltabex.android.utils;

import org.json.JSONObject;

public class JSONUtil {
    
    public static JSONObject getJSON(String[] keys, Object[] values) {
        return getJSON(keys, values, null);
    }

    public static JSONObject getJSON(String[] keys, Object[] values, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        int i = 0;
        for (String key : keys) {
            // e.g. three keys with two values add only the first two pairs.
            if (values.length <= i) {
                break;
            }
            json = getJSON(key, values[i], json);
            
            i++;
        }
        
        return json;
    }

    public static JSONObject getJSON(String key, Object value) {
        return getJSON(key, value, null);
    }

    public static JSONObject getJSON(String key, Object value, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        try {
            // put can throw, e.g. for a non-finite number; the object then comes back without that
            // pair.
            json.put(key, value);
        } catch (Exception e) {

        }
        return json;
    }

    public static JSONObject getJSON(String param) {
        JSONObject json = null;

        try {
            // Any parse failure returns null.
            json = new JSONObject(param);
        } catch (Exception e) {

        }
        return json;
    }

    public static String getString(JSONObject json) {
        String work = null;

        try {
            // A null json ends here and returns null.
            work = json.toString();
        } catch (Exception e) {

        }

        return work;
    }

    public static String getString(String[] keys, Object[] values) {
        return getString(keys, values, null);
    }

    public static String getString(String[] keys, Object[] values, String param) {
        int i = 0;
        for (String key : keys) {
            if (values.length <= i) {
                break;
            }
            param = getString(key, values[i], param);
            
            i++;
        }
        
        return param;
    }

    public static String getString(String key, Object value) {
        return getString(key, value, null);
    }

    public static String getString(String key, Object value, String param) {
        try {
            JSONObject json;
            if (param == null) {
                json = new JSONObject();
            } else {
                // An unparseable param makes this throw, and the unchanged param is returned.
                json = new JSONObject(param);
            }

            json.put(key, value);

            if (json != null) {
                param = json.toString();
            }
        } catch (Exception e) {
        }

        return param;
    }
    
}
