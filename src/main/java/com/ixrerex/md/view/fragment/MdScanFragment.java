/*
 * Runs the document scan screen on top of the camera scan fragment it extends, adding a help
 * overlay and a capture confirmation overlay into mFragmentRootView. The help overlay pauses
 * extraction on the presenter until it is dismissed. The confirmation buttons send either
 * completeScan or restartScan to the presenter. The shared controlsEnabled flag gates
 * handleControls: showHelp, showConfirmation and extractionStarted first hide the camera controls
 * and then lock them, while hideHelp and the retake button unlock them again. The fragment owns
 * the decoded capture Bitmap and recycles it when it is replaced, when a retake animation finishes
 * and when the view is destroyed.
 */
package com.ixrerex.md.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.commons.view.SVGImageView;
import com.ixrerex.commons.view.ScaleableImageView;
import com.ixrerex.core.mvp.presenter.RequiresPresenter;
import com.ixrerex.md.R;
import com.ixrerex.md.util.ExternalStrings;
import com.ixrerex.md.scan.ScanPresenter;
import com.ixrerex.md.view.interactors.MdScanView;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.exception.IxrerexException;
import com.ixrerex.sdk.presentation.BaseScanPresenter;
import com.ixrerex.sdk.view.fragment.BaseScanFragment;

/**
 * Binds ScanPresenter, the same type given as the first type argument, so getPresenter() calls
 * below reach ScanPresenter methods such as setExtractionPaused, completeScan and
 * setScanEventEnabled.
 */
@RequiresPresenter(ScanPresenter.class)
public class MdScanFragment extends BaseScanFragment<ScanPresenter, IMdFragmentCallback> implements IMdActivityCallback, MdScanView {
    /**
     * Non-null only while a help overlay is attached to mFragmentRootView; showHelp sets it and
     * hideHelp clears it once its fade-out ends.
     */
    @Nullable
    private View helpView;
    /**
     * Created once in onCreateView and kept in the view tree, then shown and hidden by visibility;
     * onConfigurationChanged replaces it with a layout for the new orientation.
     */
    @Nullable
    private View confirmationView;
    /**
     * Holds the decoded capture shown in the confirmation view; this fragment must recycle it,
     * because it is released only at the points shown in this class.
     */
    private Bitmap capturedBitmap;
    /**
     * Gate read by handleControls; while false, requests to show camera switch or flash controls
     * are dropped so they cannot appear over an overlay.
     */
    private boolean controlsEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first so that the inherited callback field is usable before this
        // fragment registers itself through it.
        super.onCreate(savedInstanceState);
        // Registers this fragment as the host's IMdActivityCallback, so the host can reach it
        // through that interface.
        callback.registerActivityCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the camera view and mFragmentRootView; the confirmation overlay is
        // then stacked on top as the last child.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        //add confirmation View
        confirmationView = inflater.inflate(rotationManager.isScreenPortrait() || rotationManager.isTablet() ? R.layout.md_confirmationview_portrait : R.layout.md_confirmationview_landscape, mFragmentRootView, false);
        // INVISIBLE rather than GONE keeps the view in layout, so getWidth and getHeight of its
        // panels return real sizes when showConfirmation computes slide offsets.
        confirmationView.setVisibility(View.INVISIBLE);
        mFragmentRootView.addView(confirmationView);

        return view;
    }

    @Override
    public void onResume() {
        // The action bar is animated and retitled on every resume, so the scan title is restored
        // after returning from another screen.
        super.onResume();

        callback.animateActionbar(true);
        setActionbarTitle(ExternalStrings.getExternalString(getActivity(), "scanview_title"));
    }

    @Override
    protected void handleControls(boolean hasMultipleCameras, boolean hasFlash) {
        // Because this check runs first, callers must hide the controls before setting
        // controlsEnabled to false; if the order is reversed, the hide request is skipped.
        if (controlsEnabled) { // skip while the controls are locked
            super.handleControls(hasMultipleCameras, hasFlash);
        }
    }

    @Override
    public void showHelp(String docType, String docName, boolean animated) {
        // Hides the controls while the gate is still open and only then locks it, so the camera
        // controls stay hidden until hideHelp reopens the gate.
        handleControls(false, false);
        controlsEnabled = false;

        // A repeated call removes the earlier overlay and its touch listener first, so help views
        // never stack in the root view.
        if (helpView != null) {
            helpView.setOnTouchListener(null);
            mFragmentRootView.removeView(helpView);
            helpView = null;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        setActionbarTitle(ExternalStrings.getExternalString(getContext(), "scanview_title"));

        // Tablets always use the portrait layout, and only a phone in landscape gets the landscape
        // variant; the same rule picks the confirmation layout.
        helpView = inflater.inflate(rotationManager.isScreenPortrait() || rotationManager.isTablet() ? R.layout.md_helpview_portrait : R.layout.md_helpview_landscape, mFragmentRootView, false);

        if (helpView != null) {
            // Maximum icon edge of 190 converted by ScreenUtil.dpToPx, applied to both width and
            // height of the SVG icon.
            int dim = ScreenUtil.dpToPx(getContext(), 190);
            TypedValue typedValue = new TypedValue();
            // Resolves the theme attribute with resolveRefs set to true; its data field is then
            // used directly as the paint colour of the icon.
            getActivity().getTheme().resolveAttribute(R.attr.md_helpImage, typedValue, true);
            int helpImageStyle = typedValue.data;

            SVGImageView documentIcon = new SVGImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            documentIcon.setLayoutParams(layoutParams);
            documentIcon.setMaxWidth(dim);
            documentIcon.setMaxHeight(dim);
            documentIcon.setPaintColor(helpImageStyle);

            // The same ICON_UTILITY_BILL path is drawn for every docType; only the header text
            // depends on the document type.
            String pathData = ICON_UTILITY_BILL;
            documentIcon.setPathString(pathData);

            // use the given document name or a localized default for the document type
            String nameStringId = "helpview_header_document";
            // A caller-supplied name wins. Only a null or empty docName falls back to a header key
            // chosen by docType, and an unmatched or null docType keeps
            // "helpview_header_document". For example, docType "VC" with docName "" resolves
            // "helpview_header_voided_check" through ExternalStrings.
            if (docName == null || docName.isEmpty()) {
                if ("BS".equals(docType)) {
                    nameStringId = "helpview_header_bank_statement";
                } else if ("CC".equals(docType)) {
                    nameStringId = "helpview_header_credit_card";
                } else if ("IC".equals(docType)) {
                    nameStringId = "helpview_header_insurance_card";
                } else if ("UB".equals(docType)) {
                    nameStringId = "helpview_header_utility_bill";
                } else if ("CAAP".equals(docType)) {
                    nameStringId = "helpview_header_cash_advance_application";
                } else if ("CRC".equals(docType)) {
                    nameStringId = "helpview_header_corporate_resolution_certificate";
                } else if ("CCS".equals(docType)) {
                    nameStringId = "helpview_header_credit_card_statement";
                } else if ("LAG".equals(docType)) {
                    nameStringId = "helpview_header_lease_agreement";
                } else if ("LOAP".equals(docType)) {
                    nameStringId = "helpview_header_loan_application";
                } else if ("MOAP".equals(docType)) {
                    nameStringId = "helpview_header_mortgage_application";
                } else if ("TR".equals(docType)) {
                    nameStringId = "helpview_header_tax_return";
                } else if ("VT".equals(docType)) {
                    nameStringId = "helpview_header_vehicle_title";
                } else if ("VC".equals(docType)) {
                    nameStringId = "helpview_header_voided_check";
                } else if ("STUC".equals(docType)) {
                    nameStringId = "helpview_header_student_card";
                } else if ("HCC".equals(docType)) {
                    nameStringId = "helpview_header_health_care_card";
                } else if ("CB".equals(docType)) {
                    nameStringId = "helpview_header_council_bill";
                } else if ("SENC".equals(docType)) {
                    nameStringId = "helpview_header_seniors_card";
                } else if ("MEDC".equals(docType)) {
                    nameStringId = "helpview_header_medicare_card";
                } else if ("BC".equals(docType)) {
                    nameStringId = "helpview_header_birth_certificate";
                } else if ("USSS".equals(docType)) {
                    nameStringId = "helpview_header_us_social_security_card";
                } else if ("WWCC".equals(docType)) {
                    nameStringId = "helpview_header_working_with_children_check";
                } else if ("SS".equals(docType)) {
                    nameStringId = "helpview_header_superannuation_statement";
                } else if ("TAC".equals(docType)) {
                    nameStringId = "helpview_header_trade_association_card";
                } else if ("SEL".equals(docType)) {
                    nameStringId = "helpview_header_school_enrolment_letter";
                } else if ("PB".equals(docType)) {
                    nameStringId = "helpview_header_phone_bill";
                } else if ("SSC".equals(docType)) {
                    nameStringId = "helpview_header_social_security_card";
                }

                // get localized string
                docName = ExternalStrings.getExternalString(getContext(), nameStringId);
            }

            // The help content is filled in synchronously here, so the layout's progress bar is
            // hidden at once.
            helpView.findViewById(R.id.helpview_progress_bar).setVisibility(View.GONE);

            ((TextView) helpView.findViewById(R.id.helpview_doctype_title)).setText(docName);
            ((TextView) helpView.findViewById(R.id.helpview_scan_instructions)).setText(ExternalStrings.getExternalString(getContext(), "helpview_description"));
            ((TextView) helpView.findViewById(R.id.helpview_tap_to_continue)).setText(ExternalStrings.getExternalString(getContext(), "helpview_tap_to_continue"));

            LinearLayout iconLayout = (LinearLayout) helpView.findViewById(R.id.doctype_container);
            iconLayout.addView(documentIcon);

            // build accessibility text
            StringBuilder stringBuilder = new StringBuilder();
            // Builds the spoken description as the name, then the instructions, then the
            // double-tap hint, each separated by a newline; an empty name is left out, so no blank
            // first line is spoken.
            if (!TextUtils.isEmpty(docName)) {
                stringBuilder.append(docName + "\n");
            }
            stringBuilder
                    .append(ExternalStrings.getExternalString(getContext(), "helpview_description") + "\n")
                    .append(getResources().getString(R.string.ixrerex_accessibility_double_tap_to_continue));
            iconLayout.setContentDescription(stringBuilder.toString());

            // The view is attached only after all text, the icon and the description are set, so
            // it never shows half-filled.
            mFragmentRootView.addView(helpView);

            // The fade-in below runs only when animated is false; otherwise the overlay appears at
            // the alpha values it was inflated with.
            if (!animated) {
                // Both layers start fully transparent so the first frame does not flash them at
                // full opacity before the animators begin.
                helpView.findViewById(R.id.help_background).setAlpha(0f);
                helpView.findViewById(R.id.overall_container).setAlpha(0f);

                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator helpBackground = ObjectAnimator.ofFloat(helpView.findViewById(R.id.help_background), "alpha", 0f, 1f);
                helpBackground.setDuration(300);
                helpBackground.setInterpolator(new AccelerateDecelerateInterpolator());

                ObjectAnimator overallContainer = ObjectAnimator.ofFloat(helpView.findViewById(R.id.overall_container), "alpha", 0f, 1f);
                overallContainer.setStartDelay(200);
                overallContainer.setDuration(500);
                overallContainer.setInterpolator(new AccelerateDecelerateInterpolator());

                // Timeline: the background fades in from 0 to 300 ms, and the content fades in
                // from 200 to 700 ms because of its start delay.
                AnimatorSet.Builder builder = animatorSet.play(helpBackground).with(overallContainer);

                // Exact comparison: the scan overlay fades out over the same 300 ms only when it
                // is fully opaque, so an overlay left part-way through another fade is not
                // animated.
                if (overlayView.getAlpha() == 1f) {
                    ObjectAnimator overlay = ObjectAnimator.ofFloat(overlayView, "alpha", 1f, 0f);
                    overlay.setDuration(300);
                    overlay.setInterpolator(new AccelerateDecelerateInterpolator());

                    builder.with(overlay);
                }

                animatorSet.start();
            }

            // Returning true consumes every touch, so taps never reach the camera view underneath.
            // The listener removes itself on the first ACTION_UP, so hideHelp runs once per
            // overlay.
            helpView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        helpView.setOnTouchListener(null);
                        hideHelp();
                    }

                    return true;
                }
            });

            // Extraction stays paused while help is visible; the onAnimationEnd handler in
            // hideHelp resumes it.
            getPresenter().setExtractionPaused(true);
        }
    }

    @Override
    public void showConfirmation(final String image, boolean animated) {
        // Same order as in showHelp: hide the controls while the gate is open, then lock them
        // until retake.
        handleControls(false, false);
        controlsEnabled = false;
        setActionbarTitle(ExternalStrings.getExternalString(getContext(), "scanview_title_check"));

        // Only the retake path reopens the controls here; confirming leaves them locked while the
        // presenter completes the scan.
        if (confirmationView != null) {
            View confirmationLayoutBase = confirmationView.findViewById(R.id.confirmation_layout_base);
            final ScaleableImageView confirmationImage = (ScaleableImageView) confirmationView.findViewById(R.id.confirmationImage);
            final TextView confirmationSnackBar = (TextView) confirmationView.findViewById(R.id.confirmationSnackBar);
            final TextView confirmationPositiveButton = (TextView) confirmationView.findViewById(R.id.confirmationPositiveTextView);
            final TextView confirmationNegativeButton = (TextView) confirmationView.findViewById(R.id.confirmationNegativeTextView);

            // The previous capture is recycled before the new file is decoded, so two full bitmaps
            // are not held in memory at once.
            if (capturedBitmap != null) {
                capturedBitmap.recycle();
                capturedBitmap = null;
                System.gc();
            }

            // BitmapFactory.decodeFile returns null when the path cannot be decoded, and the image
            // view is then given null.
            capturedBitmap = BitmapFactory.decodeFile(image);
            confirmationImage.setImageBitmap(capturedBitmap);
            confirmationSnackBar.setText(ExternalStrings.getExternalString(getContext(), "scanview_snackbar_check"));
            // set content description for text
            if (!TextUtils.isEmpty(confirmationSnackBar.getText())) {
                confirmationImage.setContentDescription(confirmationSnackBar.getText());
                confirmationLayoutBase.setContentDescription(confirmationSnackBar.getText());
            }

            // Both buttons are re-enabled on every show because each click handler disables both,
            // which blocks a second tap while a complete or restart request is in progress.
            confirmationPositiveButton.setEnabled(true);
            confirmationPositiveButton.setText(ExternalStrings.getExternalString(getContext(), "scanview_readable"));
            confirmationPositiveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Disabling both buttons before calling the presenter stops a double tap from
                    // completing the scan twice.
                    confirmationPositiveButton.setEnabled(false);
                    confirmationNegativeButton.setEnabled(false);

                    getPresenter().completeScan();
                }
            });

            confirmationNegativeButton.setEnabled(true);
            confirmationNegativeButton.setText(ExternalStrings.getExternalString(getContext(), "scanview_retake"));
            confirmationNegativeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    confirmationPositiveButton.setEnabled(false);
                    confirmationNegativeButton.setEnabled(false);

                    // The scan restarts and the gate reopens, so later handleControls calls pass
                    // through to the superclass again.
                    getPresenter().restartScan();
                    controlsEnabled = true;

                    // Timeline: the image fades from 100 to 500 ms. On a landscape phone the
                    // button panel slides right by its own width from 0 to 300 ms. Otherwise the
                    // snackbar drops by its height from 0 to 300 ms and the panel drops by its
                    // height from 100 to 500 ms.
                    if (confirmationView != null) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        ObjectAnimator overlay = ObjectAnimator.ofFloat(confirmationImage, "alpha", 1f, 0f);
                        overlay.setDuration(400);
                        overlay.setStartDelay(100);
                        overlay.setInterpolator(new AccelerateDecelerateInterpolator());

                        AnimatorSet.Builder builder = animatorSet.play(overlay);

                        View buttonLayout = confirmationView.findViewById(R.id.buttonLayout);

                        if (!rotationManager.isScreenPortrait() && !rotationManager.isTablet()) { // remove panel
                            ObjectAnimator panel = ObjectAnimator.ofFloat(buttonLayout, "translationX", 0f, buttonLayout.getWidth());
                            panel.setDuration(300);
                            panel.setInterpolator(new AccelerateDecelerateInterpolator());

                            builder.with(panel);
                        } else {
                            ObjectAnimator snackbar = ObjectAnimator.ofFloat(confirmationSnackBar, "translationY", 0f, confirmationSnackBar.getHeight());
                            snackbar.setDuration(300);
                            snackbar.setInterpolator(new AccelerateDecelerateInterpolator());

                            ObjectAnimator panel = ObjectAnimator.ofFloat(buttonLayout, "translationY", 0f, buttonLayout.getHeight());
                            panel.setStartDelay(100);
                            panel.setDuration(400);
                            panel.setInterpolator(new AccelerateDecelerateInterpolator());

                            builder.with(snackbar).with(panel);
                        }

                        animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The view is hidden only after every exit animator ends, and the
                                // bitmap is recycled only then, so the fading image never draws a
                                // recycled bitmap.
                                confirmationView.setVisibility(View.INVISIBLE);

                                if (capturedBitmap != null) {
                                    capturedBitmap.recycle();
                                    capturedBitmap = null;
                                    System.gc();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });

                        animatorSet.start();
                    }

                    // The check title is replaced by the scan title as soon as retake is tapped,
                    // without waiting for the exit animation.
                    setActionbarTitle(ExternalStrings.getExternalString(getContext(), "scanview_title"));
                }
            });

            // The image starts transparent so that the entrance fade begins from nothing, even
            // after an earlier retake left alpha at 0 or a confirm left it at 1.
            confirmationImage.setAlpha(0f);

            final View buttonLayout = confirmationView.findViewById(R.id.buttonLayout);

            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator overlay = ObjectAnimator.ofFloat(confirmationImage, "alpha", 0f, 1f);
            overlay.setDuration(300);
            overlay.setInterpolator(new AccelerateDecelerateInterpolator());

            AnimatorSet.Builder builder = animatorSet.play(overlay);

            // Each panel is moved to its off-screen start offset before the animator is built, so
            // the first frame does not show it in its final position.
            if (!rotationManager.isScreenPortrait() && !rotationManager.isTablet()){ // add panel
                buttonLayout.setTranslationX(buttonLayout.getWidth());
                ObjectAnimator panel = ObjectAnimator.ofFloat(buttonLayout, "translationX", buttonLayout.getWidth(), 0f);
                panel.setDuration(300);
                panel.setInterpolator(new AccelerateDecelerateInterpolator());

                builder.with(panel);
            } else { // portrait or tablet
                confirmationSnackBar.setTranslationY(confirmationSnackBar.getHeight());
                // In portrait or on a tablet, the snackbar rises from 100 to 500 ms and the panel
                // rises from 0 to 300 ms, while the image fades in from 0 to 300 ms.
                ObjectAnimator snackbar = ObjectAnimator.ofFloat(confirmationSnackBar, "translationY", confirmationSnackBar.getHeight(), 0f);
                snackbar.setStartDelay(100);
                snackbar.setDuration(400);
                snackbar.setInterpolator(new AccelerateDecelerateInterpolator());

                buttonLayout.setTranslationY(buttonLayout.getHeight());
                ObjectAnimator panel = ObjectAnimator.ofFloat(buttonLayout, "translationY", buttonLayout.getHeight(), 0f);
                panel.setDuration(300);
                panel.setInterpolator(new AccelerateDecelerateInterpolator());

                builder.with(snackbar).with(panel);
            }

            ObjectAnimator overlay2 = ObjectAnimator.ofFloat(overlayView, "alpha", 1f, 0f);
            overlay2.setDuration(300);
            overlay2.setInterpolator(new AccelerateDecelerateInterpolator());

            // before() starts the scan overlay fade after the image fade in play() ends, so the
            // overlay fades out from 300 to 600 ms.
            builder.before(overlay2);

            // The view becomes visible in the same step as the animation starts, because the alpha
            // and translation values are already at their start positions.
            confirmationView.setVisibility(View.VISIBLE);
            animatorSet.start();
        }
    }

    @Override
    public void extractionStarted() {
        // The view changes are posted to the UI thread, because they touch views and may be
        // requested from a thread that cannot change them.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides and locks the controls during extraction with the same order rule as the
                // overlays.
                handleControls(false, false);
                controlsEnabled = false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The bitmap is released with the view. The field is cleared only in the branch where the
        // bitmap has not already been recycled.
        if (capturedBitmap != null) {
            if (!capturedBitmap.isRecycled()) {
                capturedBitmap.recycle();
                capturedBitmap = null;
                System.gc();
            }
        }
    }

    @Override
    public void scansComplete() {
        // Hands the flow to CompleteFragment through the host callback and passes the md_fade_out
        // animator resource.
        callback.startFragment(new CompleteFragment(), true, 0, R.animator.md_fade_out);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        if (helpView != null) {
            // The help overlay is not re-inflated; only the presenter's HELP event is switched,
            // and it is enabled only when the new orientation is portrait.
            getPresenter().setScanEventEnabled(ScanPresenter.ScanEvent.HELP, newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        }

        if (confirmationView != null) {
            // The visibility is read before the view is removed and applied to the fresh
            // inflation, so a shown confirmation stays shown and a hidden one stays hidden.
            int visibility = confirmationView.getVisibility();

            mFragmentRootView.removeView(confirmationView);
            // This uses newConfig.orientation instead of the rotationManager check used elsewhere,
            // because the new configuration carries the orientation being switched to.
            confirmationView = inflater.inflate(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || rotationManager.isTablet() ? R.layout.md_confirmationview_portrait : R.layout.md_confirmationview_landscape, mFragmentRootView, false);
            confirmationView.setVisibility(visibility);
            mFragmentRootView.addView(confirmationView);

            // The CONFIRMATION event is switched only while the confirmation view is visible,
            // using the same portrait-only rule.
            if (visibility == View.VISIBLE) {
                getPresenter().setScanEventEnabled(ScanPresenter.ScanEvent.CONFIRMATION, newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
            }
        }

        // BRANDING is switched on every configuration change, whether or not an overlay is
        // present.
        getPresenter().setScanEventEnabled(ScanPresenter.ScanEvent.BRANDING, newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void hideHelp() {
        // The gate reopens before the animation, so the handleControls call in onAnimationEnd
        // reaches the superclass.
        controlsEnabled = true;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator overlay = ObjectAnimator.ofFloat(overlayView, "alpha", 0f, 1f);
        overlay.setDuration(300);
        overlay.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet.Builder builder = animatorSet.play(overlay);

        if (helpView != null) {
            ObjectAnimator helpBackground = ObjectAnimator.ofFloat(helpView.findViewById(R.id.help_background), "alpha", 1f, 0f);
            helpBackground.setDuration(300);
            helpBackground.setInterpolator(new AccelerateDecelerateInterpolator());

            ObjectAnimator overallContainer = ObjectAnimator.ofFloat(helpView.findViewById(R.id.overall_container), "alpha", 1f, 0f);
            overallContainer.setDuration(300);
            overallContainer.setInterpolator(new AccelerateDecelerateInterpolator());

            // after() makes the scan overlay fade-in wait for the help fades to end: help fades
            // from 0 to 300 ms and the overlay from 300 to 600 ms. With no help view, only the
            // overlay fade runs, from 0 to 300 ms.
            builder.after(helpBackground).after(overallContainer);
        }

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The help view is detached only after every fade ends, so it stays on screen
                // until fully transparent.
                if (helpView != null) {
                    mFragmentRootView.removeView(helpView);
                    helpView = null;
                }

                // Extraction resumes first, and then the controls are shown again to match what
                // the presenter reports for multiple cameras and flash.
                getPresenter().setExtractionPaused(false);
                handleControls(getPresenter().control(BaseScanPresenter.BaseScanControl.hasMultipleCameras), getPresenter().control(BaseScanPresenter.BaseScanControl.hasFlash));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animatorSet.start();
    }

    @Override
    public void onError(Throwable t) {
        // Only a IxrerexException whose error case does not allow a retry gets a dialog; every other
        // error is ignored here.
        if (t instanceof IxrerexException && !((IxrerexException) t).getErrorCase().retry()){
            IxrerexException exception = (IxrerexException) t;

            // The dialog offers a single ErrorDialogAction for the exception; null is passed for
            // the other argument.
            IxrerexError.getAlertDialogBuilder(
                    getContext(),
                    exception,
                    null,
                    new ErrorDialogAction(exception)
            ).show();
        }
    }

    /**
     * Adapter that supplies the caption, the action and the colour attribute of the error dialog's
     * single button, and keeps the exception so the action can forward it.
     */
    private class ErrorDialogAction implements IxrerexError.ErrorInterface {
        private IxrerexException exception;

        public ErrorDialogAction(IxrerexException exception){
            this.exception = exception;
        }

        @Override
        public String getCaption() {
            // The caption is the localized "button_cancel" string, looked up when the dialog asks
            // for it.
            return ExternalStrings.getExternalString(getContext(), "button_cancel");
        }

        @Override
        public void getAction() {
            // Choosing the button forwards the same exception to the presenter's broadcastError.
            getPresenter().broadcastError(exception);
        }

        @Override
        public int getColorID() {
            // Returns a theme attribute id, not a resolved colour value.
            return R.attr.md_dialogNegativeButtonTextColor;
        }
    }

    /**
     * SVG path data drawn by SVGImageView.setPathString in showHelp; it is the icon for every
     * document type.
     */
    public static final String ICON_UTILITY_BILL = "M219.199507,183.815747 C217.855485,183.404223 217,182.5199 217,180.714286 L217,179 L227.285714,179 L227.285714,180.714286 C227.285714,183.03639 225.870815,183.834756 223.821518,184.063331 C223.374617,184.86237 222.513466,185.428571 221.571429,185.428571 C220.534732,185.428571 219.595994,184.742866 219.199507,183.815747 Z M224.318024,139.745581 L224,140 L220,140 L219.912708,139.912708 C219.827657,139.932775 219.738776,139.943407 219.647579,139.943407 C219.620814,139.943407 219.592979,139.942422 219.565144,139.940452 C216.547192,139.729594 214.595533,138.35311 213.943553,137.840746 C213.618098,137.58752 213.300137,137.319515 213.00894,137.062348 L212.521828,136.615015 C209.878578,134.032505 208.999635,131.24505 209.651616,127.555047 C209.92033,126.04653 210.503794,124.696649 211.066916,123.391107 C211.716756,121.885547 212.286302,120.748494 212.623533,118.857675 C212.957553,116.979665 212.924365,115.809112 212.924365,115.809112 C212.924365,115.809112 214.32896,116.949121 214.764684,118.826145 C215.025904,119.952359 215.243231,120.792833 215.492675,122.09936 C217.128515,118.198499 218.900395,111.695423 218.5,108.595623 L217.905188,106.168098 C217.82433,106.02119 217.7699,105.892524 217.759761,105.794521 C219.974476,107.058622 222.118577,109.315385 223.634641,111.426139 C225.239507,113.661344 227.540885,118.132732 227.987037,119.538922 C228.544461,118.234644 228.803379,117.719205 228.703878,116.226782 C228.604376,114.734359 227.980618,113.417343 227.980618,113.417343 C227.980618,113.417343 229.095465,113.672123 230.420014,115.159646 C231.124016,115.897528 233.528105,118.999964 234.478186,122.935335 C235.327695,126.452279 235.409008,131.603734 230.978508,136.174096 C228.79696,138.427919 226.972762,139.610686 224.408186,139.744935 C224.387858,139.745915 224.36646,139.745915 224.346131,139.745915 C224.336736,139.745915 224.327366,139.745803 224.318024,139.745581 Z M219.585012,108.585012 L219.421252,108.421252 C219.41936,108.416508 219.41746,108.411765 219.415553,108.407023 C219.472171,108.46534 219.52866,108.524681 219.585012,108.585012 Z M267,322.948876 L267,327.299967 L267,23.9978493 C267,19.0238548 262.972832,15 258.005068,15 L53.9949317,15 C49.0307649,15 45,19.0284743 45,23.9978493 L45,318.597784 L255,318.597784 L255,338.4877 C255,341.805728 257.686292,344.487613 261,344.487613 C264.306966,344.487613 267,341.801361 267,338.4877 L267,322.948876 Z M30,318.597784 L30,18.0064755 C30,8.06661029 38.0574608,1.20319014e-14 47.9968425,1.38577362e-14 L264.003158,5.35374525e-14 C265.024095,5.37249957e-14 266.025285,0.0851642646 267,0.248783952 L267,1.42108547e-14 L294.004623,1.42108547e-14 C303.943195,1.42108547e-14 312,8.06074147 312,17.9945554 L312,42 L282,42 L282,341.993525 C282,350.912302 275.512941,358.322922 267,359.751339 L267,360 L17.9983738,360 C8.05814643,360 0,351.943561 0,341.990923 L0,318.597784 L30,318.597784 Z M83.4988756,273 C79.3616757,273 76.0078125,276.366293 76.0078125,280.5 C76.0078125,284.642136 79.3608984,288 83.4988756,288 L180.047999,288 C184.185199,288 187.539062,284.633707 187.539062,280.5 C187.539062,276.357864 184.185977,273 180.047999,273 L83.4988756,273 Z M83.4988756,209 C79.3616757,209 76.0078125,212.366293 76.0078125,216.5 C76.0078125,220.642136 79.3608984,224 83.4988756,224 L180.047999,224 C184.185199,224 187.539062,220.633707 187.539062,216.5 C187.539062,212.357864 184.185977,209 180.047999,209 L83.4988756,209 Z M83.4988756,161 C79.3616757,161 76.0078125,164.366293 76.0078125,168.5 C76.0078125,172.642136 79.3608984,176 83.4988756,176 L180.047999,176 C184.185199,176 187.539062,172.633707 187.539062,168.5 C187.539062,164.357864 184.185977,161 180.047999,161 L83.4988756,161 Z M83.4988756,116 C79.3616757,116 76.0078125,119.366293 76.0078125,123.5 C76.0078125,127.642136 79.3608984,131 83.4988756,131 L180.047999,131 C184.185199,131 187.539062,127.633707 187.539062,123.5 C187.539062,119.357864 184.185977,116 180.047999,116 L83.4988756,116 Z M83.4988756,67 C79.3616757,67 76.0078125,70.3662928 76.0078125,74.5 C76.0078125,78.6421356 79.3608984,82 83.4988756,82 L180.047999,82 C184.185199,82 187.539062,78.6337072 187.539062,74.5 C187.539062,70.3578644 184.185977,67 180.047999,67 L83.4988756,67 Z M282,21 C282,17.6862915 284.681699,15 287.993065,15 L291.006935,15 C294.316813,15 297,17.6930342 297,21 L297,27 L282,27 L282,21 Z M240,339.298892 C240,342.565437 237.356007,345.213494 234.083048,345.213494 L20.9169518,345.213494 C17.6491096,345.213494 15,342.55879 15,339.298892 L15,333.38429 L240,333.38429 L240,339.298892 Z M229.5625,196.881296 L214.4375,196.881296 C212.539021,196.881296 211,198.43108 211,200.342834 L211,229.419758 C211,231.331512 212.539021,232.881296 214.4375,232.881296 L229.5625,232.881296 C230.474182,232.881296 231.348523,232.516599 231.99318,231.867435 C232.637836,231.21827 233,230.337815 233,229.419758 L233,200.342834 C233,199.424777 232.637836,198.544322 231.99318,197.895157 C231.348523,197.245993 230.474182,196.881296 229.5625,196.881296 Z M222.187087,230.881296 C222.992972,230.881296 223.646272,230.209723 223.646272,229.381296 C223.646272,228.552869 222.992972,227.881296 222.187087,227.881296 C221.381201,227.881296 220.727901,228.552869 220.727901,229.381296 C220.727901,230.209723 221.381201,230.881296 222.187087,230.881296 Z M219.314947,199.672327 L224.858245,199.672327 L224.858245,201.067843 L219.314947,201.067843 L219.314947,199.672327 Z M214,226.605061 L230,226.605061 L230,202.881296 L214,202.881296 L214,226.605061 Z M228,224.881296 L228,204.881296 L216,204.881296 L216,224.881296 L228,224.881296 Z M220.935795,94 C227.839355,94 233.435795,88.4035594 233.435795,81.5 C233.435795,74.618028 221.000519,54.0006031 221.000519,54.0006031 C218,59.5000001 208.435795,74.5964406 208.435795,81.5 C208.435795,88.4035594 214.032236,94 220.935795,94 Z M234.010777,163.003912 C234.010777,156.318197 228.525063,150.832483 221.839349,151.003912 C215.496491,151.17534 210.182206,156.318197 210.010777,162.489626 C209.839349,166.603912 211.725063,170.37534 214.810777,172.603912 C216.182206,173.632483 216.86792,175.17534 216.86792,176.718197 L227.153634,176.718197 C227.153634,175.17534 227.839349,173.632483 229.039349,172.603912 C232.125063,170.546769 234.010777,166.946769 234.010777,163.003912 Z M238.921875,298.42334 L238.921875,291.898926 C237.900879,292.073242 236.182617,292.147949 234.290039,292.147949 C228.711914,292.147949 224.802246,289.931641 223.03418,285.872559 L236.20752,285.872559 L236.20752,281.888184 L221.963379,281.888184 C221.888672,281.290527 221.86377,280.643066 221.86377,279.995605 C221.86377,279.422852 221.888672,278.875 221.938477,278.352051 L236.20752,278.352051 L236.20752,274.342773 L222.93457,274.342773 C224.702637,270.184082 228.662109,267.917969 234.389648,267.917969 C236.257324,267.917969 237.676758,267.992676 238.822266,268.191895 L238.822266,261.791992 C237.776367,261.567871 235.983398,261.393555 234.265137,261.393555 C223.45752,261.393555 216.883301,266.025391 214.940918,274.342773 L210.383789,274.342773 L210.383789,278.352051 L214.393066,278.352051 C214.343262,278.875 214.318359,279.447754 214.318359,280.020508 C214.318359,280.667969 214.343262,281.265625 214.393066,281.888184 L210.383789,281.888184 L210.383789,285.872559 L214.96582,285.872559 C216.98291,294.090332 223.532227,298.672363 234.265137,298.672363 C236.257324,298.672363 237.826172,298.547852 238.921875,298.42334 Z";
}
