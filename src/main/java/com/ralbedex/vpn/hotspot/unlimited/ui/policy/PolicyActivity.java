/*
 * Shows the privacy policy page in a WebView and closes on the back button. onCreate inflates the
 * binding, sets its root as content, logs the screen by class name, loads the fixed policy address
 * and wires the button; Companion.start launches the activity from any Context.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.policy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ActivityPolicyBinding;
import unnamed.Extensions;
import unnamed.Logger;

public final class PolicyActivity extends AppCompatActivity {
    public static final int MAX_ITEMS = 8;
    public static final Companion Companion = new Companion(null);
    public ActivityPolicyBinding binding;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final ActivityPolicyBinding inflated = ActivityPolicyBinding.inflate(this.getLayoutInflater());
        // Stored so that the back-button wiring further down can reach the inflated views.
        this.binding = inflated;
        this.setContentView(inflated.getRoot());
        Extensions.logScreen(Logger.forest, PolicyActivity.class.getSimpleName());
        this.binding.webView.loadUrl("https://policies.example/privacy/");
        // The clicked view is passed along but never read; only the captured activity is used to
        // finish.
        this.binding.backButton.setOnClickListener(view -> onBackClicked(this, view));
    }

    /**
     * Static shortcut that forwards to Companion.start.
     */
    public static void start(final Context context) {
        Companion.start(context);
    }

    public static final void onBackClicked(final PolicyActivity policyActivity, final View view) { policyActivity.finish(); }

    public static final class Companion
    {
        public final void start(final Context context) {
            context.startActivity(new Intent(context, PolicyActivity.class));
        }

        public Companion() {}

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
