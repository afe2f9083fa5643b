/*
 * Builds a status text and a buy button in code. The status starts with one message when the from
 * extra equals subscribe_success and another message otherwise. Tapping buy calls the
 * application's billing purchase and shows a success or failure string based on the result.
 */
package app.core;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.deerbrowser.incognito.fast.R;

public class SubscribeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(this);
        status.setId(R.id.o_);
        status.setText("subscribe_success".equals(getIntent().getStringExtra("from")) ? R.string.ea : R.string.lm);
        Button buy = new Button(this);
        buy.setId(R.id.o5);
        buy.setText(R.string.lh);
        // The application must be an AppController. The status text is replaced on every tap, so
        // it always reflects the latest purchase attempt.
        buy.setOnClickListener(v -> status.setText(((AppController) getApplication()).billing.purchase() ? R.string.ea : R.string.dt));
        root.addView(status);
        root.addView(buy);
        setContentView(root);
    }
}
