/*
 * Lists plain strings in status_item rows. Each StatusViewHolder finds tv_status_text once when it
 * is created and, on every bind, shows the string at its position from BaseListAdapter's getItem.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import com.talrarex.xbsh.lxsh.R;
import d.n.b.e_2;

/**
 * desc   : 状态页面适配器
 */
public final class StatusAdapter extends BaseListAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder();
    }

    public final class StatusViewHolder extends e_2<e_2<?>.e_3>.e_3 {

        private final TextView statusText;

        private StatusViewHolder() {
            super(R.layout.status_item);
            statusText = findViewById(R.id.tv_status_text);
        }

        @Override
        public void c(int position) {
            // The item at this position goes straight into the text view with no formatting.
            statusText.setText(StatusAdapter.this.getItem(position));
        }
    }
}
