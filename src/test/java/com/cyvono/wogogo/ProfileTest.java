/*
 * Robolectric tests for the profile: gender and country, photo, password, email, phone and
 * passport checks, all driven through MainActivity. editProfile opens the my info tab, waits for
 * the profile to load and switches to edit mode with btnRight01. setup reads the user's stored
 * settings back with call, so each edit is checked on the server as well as on screen. Email and
 * phone codes come from server.lastCode, and the test delivers permission and activity results,
 * including the passport scan, through the activity shadow.
 */
package com.cyvono.wogogo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvono.wogogo.ApiService2.Kit.HttpMethods2;
import com.cyvono.wogogo.Function.Activity.MainActivity.MainActivity;
import com.cyvono.wogogo.Function.Fragment.DrawerProFile.ProfileFragment;
import com.cyvono.wogogo.Function.Fragment.DrawerVerifyPage.VerifyPageFragment;
import com.cyvono.wogogo.Function.Fragment.MyInfoPage.MyInfoPageFragment;
import com.cyvono.wogogo.Function.Fragment.ProfileResetEmail.ResetEmailFragment;
import com.cyvono.wogogo.Function.Fragment.ProfileResetPassword.ResetPasswordFragment;
import com.cyvono.wogogo.Function.Fragment.ProfileResetPhone.ResetPhoneFragment;
import com.cyvono.wogogo.GsonBean2.GetToken;
import com.cyvono.wogogo.GsonBean2.GetUsrSetup;
import com.cyvono.wogogo.Model.MyInfo;
import com.ixrerex.nv.NetverifyDocumentData;
import com.ixrerex.nv.NetverifySDK;
import com.ixrerex.nv.data.NVGender;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AccountHost {

    @Test
    public void editGenderAndCountry() {
        MainActivity main = startMain();
        ProfileFragment profile = editProfile(main);
        click(profile.getView().findViewById(R.id.rl_gender));
        // Row 1 of each list is picked: gender row 1 is Female, stored as sex 2, and country row 1
        // is Japan.
        pick(main, ProfileFragment.class, 1);
        click(profile.getView().findViewById(R.id.rl_from_country));
        pick(main, ProfileFragment.class, 1);
        // editProfile already pressed btnRight01 once to start editing; this second press saves.
        click(main.getBtnRight01());
        waitUntil(() -> "2".equals(setup().getSex()));
        assertEquals("Japan", setup().getCountry());
        assertEquals("Female", text(profile, R.id.tv_gender));
        assertEquals("Japan", text(profile, R.id.tv_country));
        // The device turns while the gender list is open: the list closes instead of coming back empty.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        click(editProfile(turned.get()).getView().findViewById(R.id.rl_gender));
        dialog(turned.get(), ProfileFragment.class);
        turned.recreate();
        idle(100);
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getSimpleName()));
    }

    @Test
    public void newPhotoFromTheGallery() throws Exception {
        MainActivity main = startMain();
        ProfileFragment profile = editProfile(main);
        click(profile.getView().findViewById(R.id.iv_photo));
        // Row 1 of the photo menu is the gallery, which starts an ACTION_CHOOSER for a result.
        pick(main, ProfileFragment.class, 1);
        File photo = File.createTempFile("photo", ".jpg");
        // A 64 by 48 RGB JPEG written with ImageIO gives the screen a real file to upload.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        // receiveResult matches the started intent to its request code and calls the activity's
        // onActivityResult with the file's Uri.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload counts as done once the stored picture path starts with up/.
        waitUntil(() -> setup().getUsrPic().startsWith("up/"));
    }

    @Test
    public void changePasswordWithItsRules() {
        MainActivity main = startMain();
        click(editProfile(main).getView().findViewById(R.id.rl_password));
        View page = shown(main, ResetPasswordFragment.class).getView();
        // Passwords that do not match are refused with the password error message.
        enter(page, "newpass1", "newpass2");
        assertEquals(main.getString(R.string.profile_reset_password_error), message(main, ResetPasswordFragment.class));
        // The two 12-character entries match but are refused with the hint message; the
        // 8-character newpass1 pair is accepted and returns to the profile.
        enter(page, "newpassword1", "newpassword1");
        assertEquals(main.getString(R.string.profile_hint), message(main, ResetPasswordFragment.class));
        enter(page, "newpass1", "newpass1");
        shown(main, ProfileFragment.class);
        // Signing in with the new password shows that the server stored it.
        GetToken token = call(s -> HttpMethods2.getInstance().getToken(s, EMAIL, "newpass1"));
        assertTrue(token.getAccess_token().length() > 0);
        // A request that fails tells the user and leaves the screen open.
        click(shown(main, ProfileFragment.class).getView().findViewById(R.id.rl_password));
        page = shown(main, ResetPasswordFragment.class).getView();
        // server.reset comes just before the change is sent, so that request is the one that
        // fails.
        server.reset();
        enter(page, "newpass2", "newpass2");
        waitUntil(() -> main.getString(R.string.common_no_internet_connection).equals(ShadowToast.getTextOfLatestToast()));
        shown(main, ResetPasswordFragment.class);
    }

    @Test
    public void changeAndVerifyEmail() {
        MainActivity main = startMain();
        click(editProfile(main).getView().findViewById(R.id.rl_email));
        View page = shown(main, ResetEmailFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_email)).setText("amy.lee@");
        click(page.findViewById(R.id.btn_send));
        // An address with nothing after the @ is refused with a message.
        assertEquals("Please enter a valid email", message(main, ResetEmailFragment.class));
        ((EditText) page.findViewById(R.id.et_email)).setText("amy.lee@example.com");
        again(page.findViewById(R.id.btn_send));
        waitUntil(() -> page.findViewById(R.id.tv_was_send).getVisibility() == View.VISIBLE);
        // Once tv_was_send is visible, the code the server recorded for this address is typed into
        // the code field, which leads back to the profile.
        type((GridPasswordView) page.findViewById(R.id.psw_email), server.lastCode("amy.lee@example.com"));
        ProfileFragment profile = shown(main, ProfileFragment.class);
        waitUntil(() -> "amy.lee@example.com".equals(text(profile, R.id.tv_email)));
        // Verification is recorded in two places: on the server as mail verify 1 and in MyInfo.
        assertEquals("1", setup().getMailVerify());
        assertTrue(MyInfo.getInstance().isEmailVerified());
    }

    @Test
    public void changeAndVerifyPhone() {
        MainActivity main = startMain();
        click(editProfile(main).getView().findViewById(R.id.rl_phone));
        View page = shown(main, ResetPhoneFragment.class).getView();
        click(page.findViewById(R.id.btn_phone_area));
        // Area row 1 puts +81 in front of the number: 9012345678 is sent, shown and looked up in
        // server.lastCode as +819012345678.
        pick(main, ResetPhoneFragment.class, 1);
        ((EditText) page.findViewById(R.id.et_phone)).setText("9012345678");
        click(page.findViewById(R.id.btn_send));
        waitUntil(() -> "A code was sent by SMS".equals(ShadowToast.getTextOfLatestToast()));
        type((GridPasswordView) page.findViewById(R.id.psw_phone), server.lastCode("+819012345678"));
        ProfileFragment profile = shown(main, ProfileFragment.class);
        waitUntil(() -> "+819012345678".equals(text(profile, R.id.tv_phone)));
        // As with email, the server marks the phone verified with 1 and MyInfo reports it too.
        assertEquals("1", setup().getPhoneVerify());
        assertTrue(MyInfo.getInstance().isPhoneVerified());
    }

    /** My info tab, then my profile in edit mode. */
    private static ProfileFragment editProfile(MainActivity main) {
        click(tab(main, 5, MyInfoPageFragment.class).getView().findViewById(R.id.tv_view_my_profile));
        ProfileFragment profile = shown(main, ProfileFragment.class);
        // The email text shows the profile has loaded; the first name is checked before btnRight01
        // switches to edit mode.
        waitUntil(() -> EMAIL.equals(text(profile, R.id.tv_email)));
        assertEquals("Amy", text(profile, R.id.tv_first_name));
        click(main.getBtnRight01());
        return profile;
    }

    private static void enter(View page, String password, String confirm) {
        ((EditText) page.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) page.findViewById(R.id.et_password_confirm)).setText(confirm);
        again(page.findViewById(R.id.btn_send));
    }

    private static String text(ProfileFragment profile, int id) {
        return ((TextView) profile.getView().findViewById(id)).getText().toString();
    }

    /** What the server now holds for the signed-in user. */
    private static GetUsrSetup setup() {
        // Settings are requested with language en, and each call is a fresh server read.
        return call(s -> HttpMethods2.getInstance().getUserSetupService(s, "en"));
    }

    @Test
    public void verifyMyPassportAfterTheScan() {
        MainActivity main = startMain();
        click(tab(main, 5, MyInfoPageFragment.class).getView().findViewById(R.id.iv_passport_verify));
        View page = shown(main, VerifyPageFragment.class).getView();
        assertEquals("Unverified", status(page));

        // The camera is asked for first; the scan starts once it is granted.
        click(page.findViewById(R.id.btn_verify_passport));
        // The requested permissions and code are read from the activity shadow; the grant is then
        // made and the result delivered with that same code, after which the scan activity starts.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(ask.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NetverifySDK.ACTION_SCAN, scan.intent.getAction());
        // A scan that ends without its data leaves the passport unverified; the next tap scans again.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Unverified", status(page));
        BookingTest.waitASecond();
        click(page.findViewById(R.id.btn_verify_passport));
        scan = shadowOf(main).getNextStartedActivityForResult();
        // One year as 365 days in milliseconds, 31,536,000,000. It is kept in a long because that
        // value exceeds the int range. The passport expires 5 years from now and its holder was
        // born 30 years ago.
        long year = 365L * 86400000;
        NetverifyDocumentData passport = new NetverifyDocumentData("TWN", "P1234567", "", new Date(System.currentTimeMillis() + 5 * year),
                "TWN", "Lee", "Amy", new Date(System.currentTimeMillis() - 30 * year), NVGender.F, "TWN", "P<TWNLEE<<AMY");
        // The document travels under the scan data extra key; with it the status turns Verified
        // and MyInfo marks the passport verified.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_DATA", passport));
        waitUntil(() -> "Verified".equals(status(page)));
        assertTrue(MyInfo.getInstance().isPassportVerified());
        main.onBackPressed();
        ImageView icon = shown(main, MyInfoPageFragment.class).getView().findViewById(R.id.iv_passport_verify);
        // Back on my info, the passport icon's drawable is the active one.
        assertEquals(R.drawable.img_verify_passport_active, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static String status(View page) {
        return ((TextView) page.findViewById(R.id.tv_passport_status)).getText().toString();
    }
}
