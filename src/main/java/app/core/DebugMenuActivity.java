/*
 * Shows a debug screen listing labelled actions. Tapping a row runs the action bound to that
 * label. buildActions fills an insertion-ordered map from label to action, and the list view shows
 * those labels in the same order. Clicks map the row's label back to its action. The actions
 * change stored timestamps and function state, open dialogs and screens, dispatch controller
 * commands, copy the user id, show the messaging instance token, trigger a test crash, and save an
 * ad config through a reflective call chain.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.deerbrowser.incognito.fast.R;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DebugMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public List<String> items = new ArrayList<>();
    public Map<String, ItemAction> actions = new LinkedHashMap<>();
    public EditText searchInput;
    public AppController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These window changes run before super.onCreate and setContentView, because Android
        // rejects requestFeature once content has been added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ActivityHelper.needsWorkaround(this)) {
            ActivityHelper.applyWorkaround(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.a3, null));
        findViewById(R.id.b9).setOnClickListener(e -> {
            finish();
        });
        searchInput = findViewById(R.id.fo);
        // Fills items before the adapter is created, so the list shows every label.
        buildActions();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        ListView listView = findViewById(R.id.f7);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Assigned after buildActions. This works only because the actions read controller when
        // they run, not when they are built.
        controller = (AppController)AppHost.getApp();
    }

    public interface ItemAction {
        void run();
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleTracker.onStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        LifecycleTracker.onStopped();
    }

    @Override
    public void onScreenReady() {
        super.onScreenReady();
        LifecycleTracker.onScreenReady();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Labels double as map keys. Two actions with the same label would leave one entry, and
        // the later action would replace the earlier one.
        String text = items.get(position);
        ItemAction action = actions.get(text);
        action.run();
    }

    public final void buildActions() {
        // The current value is baked into the label when the menu is built. After a change, the
        // row still shows the old value until the screen is rebuilt.
        actions.put(getLabel(R.string.ee) + AppRuntime.getInstance().getCurrentValue() + ")", new ItemAction() {
            @Override
            public void run() {
                String input = searchInput.getText().toString();
                // Empty input is ignored, so the current value is never set to blank.
                if (!Strings.isEmpty(input)) {
                    AppRuntime.getInstance().setCurrentValue(input);
                    controller.dispatch(R.id.kg);
                }
            }
        });
        actions.put(getLabel(R.string.ec), () -> {
            // Moves the clock forward by 12 hours
            TrialClock.setTime(TrialClock.getTime() + 43200000L);
        });
        actions.put(getLabel(R.string.ed), () -> {
            // Moves this function's last show time back by one hour through shiftShowTime.
            suppressFunction(FunctionType.APP_OUTER_AD);
        });
        actions.put(getLabel(R.string.en), () -> {
            resetFunction(FunctionType.FUNCTION_GIFT);
            resetFunction(FunctionType.FUNCTION_GIFT_NOTIFY);
        });
        actions.put(getLabel(R.string.em), () -> {
            // Copies the settings' enabled flag onto the module switch. The cast fails if that
            // module is not a ModuleSwitch.
            boolean enabled = controller.getSettings().isEnabled();
            ModuleSwitch sw = (ModuleSwitch) controller.getModule("deerll_mod");
            sw.setEnabled(enabled);
        });
        actions.put(getLabel(R.string.ei), () -> {
            new RateDialog().show(getSupportFragmentManager(), "RateFragment");
        });
        actions.put(getLabel(R.string.ej), () -> {
            new ShareDialog().show(getSupportFragmentManager(), "ShareFragment");
        });
        actions.put(getLabel(R.string.ek), () -> {
            Intent subIntent = new Intent(DebugMenuActivity.this, SubscribeActivityResolver.getActivityClass());
            subIntent.putExtra("from", "subscribe_success");
            startActivity(subIntent);
        });
        actions.put(getLabel(R.string.eo), () -> {
            controller.dispatch(R.id.kt);
        });
        actions.put(getLabel(R.string.eg), () -> {
            CrashReporter.testCrash();
        });
        actions.put(getLabel(R.string.el), () -> {
            // The token is requested asynchronously. The toast appears only if the task succeeds.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    task.getException();
                } else {
                    String token = task.getResult().getToken();
                    Toast.makeText(DebugMenuActivity.this, "InstanceID Token: " + token, Toast.LENGTH_SHORT).show();
                }
            });
        });
        actions.put(getLabel(R.string.eh), () -> {
            ClipboardManager manager = (ClipboardManager) controller.getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the user id on the clipboard under the label "user id", then confirms with a
            // toast.
            manager.setPrimaryClip(ClipData.newPlainText("user id", ClipboardText.getUserId(controller)));
            Toast.makeText(controller, "Success!!", Toast.LENGTH_LONG).show();
        });
        actions.put(getLabel(R.string.ef), () -> {
            // Saves an empty ad config through reflection on the SDK instance
            AdConfigSaver.of(AppRuntime.getInstance()).field("mSdkApp").call("getAdsModule").call("getAdsSharedPrefManager").callWithArgs("saveAdConfig", new Object[]{""});
        });
        // LinkedHashMap iterates in insertion order, so rows appear in the order the puts above
        // run.
        items.addAll(actions.keySet());
    }

    public final void resetFunction(FunctionType type) {
        // Looks up the function registered for this type and resets it.
        this.controller.getServices().getFunctions().get(type).reset();
    }

    public final void suppressFunction(FunctionType type) {
        shiftShowTime(type, 1);
    }

    // Moves the stored last show time back by the given number of hours
    public final void shiftShowTime(FunctionType functionType, long hours) {
        String key = functionType.getKey() + "_show_tm";
        // Example: key "x" becomes "x_show_tm". With a stored 10,000,000 ms and hours = 1,
        // 10,000,000 − 3,600,000 gives 6,400,000 ms, which is written back under the same key.
        long timestamp = this.controller.getServices().getStorage().getPrefs().getLong(key) - (hours * DateUtils.HOUR_IN_MILLIS);
        this.controller.getServices().getStorage().getPrefs().putLong(key, timestamp);
    }

    public String getLabel(int resId) {
        return Strings.get(this,resId);
    }
}
