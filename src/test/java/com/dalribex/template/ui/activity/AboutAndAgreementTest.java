/*
 * Drives the about screen and the agreement screen through Robolectric. The about screen is built
 * once and its window's texts are searched. The agreement screen is built again for each button,
 * so every click is checked on a fresh activity that must finish with RESULT_OK and carry an
 * isagree extra.
 */
package com.dalribex.template.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalribex.template.Host;
import com.dalribex.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The panel's about and agreement screens. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndAgreementTest {

    @Test
    public void aboutShowsTheVersionName() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(Host.texts(about.getWindow().getDecorView()).contains("版本号1.0"));
    }

    @Test
    public void agreeAndDisagreeAnswerIsagree() {
        assertEquals(1, answer(R.id.tv_agreement_agree));
        assertEquals(0, answer(R.id.tv_agreement_disagree));
    }

    /**
     * Builds a new agreement activity for each call, clicks the given button and returns the
     * isagree extra from the result intent. The default of -1 comes back when the extra is
     * missing, so a missing extra can never pass for 1 or 0.
     */
    private static int answer(int button) {
        AgreeMentActivity agreement = Robolectric.buildActivity(AgreeMentActivity.class).setup().get();
        agreement.findViewById(button).performClick();
        assertTrue(agreement.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        return shadowOf(agreement).getResultIntent().getIntExtra("isagree", -1);
    }
}
