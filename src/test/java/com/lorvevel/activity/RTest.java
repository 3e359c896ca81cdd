/*
 * Checks the generated R class by reflection. The first test walks three styleable arrays and
 * requires each Array_attr index field to select that attribute's R.attr id, with index fields
 * covering the whole array. The second scans every nested R class except styleable and requires a
 * top byte of 0x7f, one type byte per class that no other class shares, and no id repeated
 * anywhere.
 */
package com.lorvevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void eachStyleableIndexPicksItsAttribute() throws Exception {
        for (String array : new String[] {"RoundedImageView", "SlidingMenu", "SwipeBackLayout"}) {
            int[] attrs = (int[]) R.styleable.class.getField(array).get(null);
            int indices = 0;
            for (Field field : R.styleable.class.getFields()) {
                if (!field.getName().startsWith(array + "_")) {
                    continue;
                }
                String name = field.getName().substring(array.length() + 1);
                // android_scaleType is checked against a fixed literal instead of an R.attr
                // lookup.
                int expected = name.equals("android_scaleType") ? 0x0101011d : R.attr.class.getField(name).getInt(null);
                assertEquals(field.getName(), expected, attrs[field.getInt(null)]);
                indices++;
            }
            // Equal counts show that no array slot is left without an index field, given distinct
            // indices.
            assertEquals(array, attrs.length, indices);
        }
    }

    @Test
    public void idsAreUniqueAndCarryTheirClassTypeByte() throws Exception {
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> types = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            // styleable fields are arrays and small indices, which would fail the 0x7f check.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte. For 0x7f030001 it is 0x03, and
                    // every later field must match it.
                    typeByte = (id >> 16) & 0xff;
                    String other = types.put(typeByte, type.getSimpleName());
                    assertTrue(name + " shares its type byte with " + other, other == null);
                }
                assertEquals(name, typeByte.intValue(), (id >> 16) & 0xff);
                // put returns the previous owner, so a non-null result names the field that
                // already held this id.
                String other = owners.put(id, name);
                assertTrue(name + " shares its id with " + other, other == null);
            }
        }
    }
}
