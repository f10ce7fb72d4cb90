/*
 * Builds the user switch screen through Robolectric's full setup and checks its toolbar title and
 * that the user list lies inside the users layout.
 */
package com.quavero.mobile.ui.userSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.Toolbar;

import com.quavero.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSwitchTest {

    @Test
    public void opensOnItsLayoutWithTitleAndUserList() {
        UserSwitchActivity screen = Robolectric.buildActivity(UserSwitchActivity.class).setup().get();
        assertEquals(screen.getString(R.string.switch_user),
                ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertNotNull(screen.findViewById(R.id.users_layout).findViewById(R.id.user_list));
    }
}
