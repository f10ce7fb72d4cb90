package com.quavero.mobile.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Test
    public void aPageThatComesBeforeTheFirstSyncWaitsForItAndOneAfterItIsFilledAtOnce() {
        List<String> updated = new ArrayList<>();
        UpdateManager manager = new UpdateManager();
        manager.subscribe(() -> updated.add("early"));
        assertEquals(0, updated.size());

        manager.update();
        manager.subscribe(() -> updated.add("late"));
        manager.update();
        assertEquals(Arrays.asList("early", "late", "early", "late"), updated);
    }
}
