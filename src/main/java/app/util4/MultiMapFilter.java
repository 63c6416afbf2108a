/*
 * Filters a map of named groups, each an inner map, down to the inner values whose keys are in a
 * given collection. Every group name appears in the result with an unmodifiable set, which may be
 * empty. For groups {x: {k1: v1, k2: v2}} and keys [k1], the result is {x: {v1}}.
 */
package app.util4;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MultiMapFilter {
   public final Map groups;

   public final Map filterByKeys(Collection keys) {
      HashMap result = new HashMap();

      for (String name : (Set<String>) this.groups.keySet()) {
         Set values;
         if (!this.groups.containsKey(name)) {
            values = Collections.emptySet();
         } else {
            HashSet matches = new HashSet();

            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.groups.get(name)).entrySet()) {
               if (keys.contains(entry.getKey())) {
                  matches.add((String) entry.getValue());
               }
            }

            values = Collections.unmodifiableSet(matches);
         }

         result.put(name, values);
      }

      return result;
   }

   public MultiMapFilter(Map groups) {
      this.groups = groups;
   }
}
