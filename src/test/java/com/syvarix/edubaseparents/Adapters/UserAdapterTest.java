/*
 * Checks that building a second UserAdapter with only one child leaves an earlier adapter still
 * reporting its own two children, so adapters made one after another do not disturb each other's
 * lists.
 */
package com.syvarix.edubaseparents.Adapters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserAdapterTest {

    @Test
    public void aCardStripKeepsItsChildrenWhenAnotherStripIsMade() {
        Map<String, String> ayesha = Map.of("std_name", "Ayesha Khan"), hamza = Map.of("std_name", "Hamza Khan");
        UserAdapter shown = new UserAdapter(RuntimeEnvironment.getApplication(), List.of(ayesha, hamza));
        // Built only for its side effect on the first adapter; the instance is dropped at once.
        new UserAdapter(RuntimeEnvironment.getApplication(), List.of(hamza));
        assertEquals(2, shown.getItemCount());
    }
}
