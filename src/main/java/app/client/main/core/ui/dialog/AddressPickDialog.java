/*
 * Walks three levels of the raw places file in one list. The province and city fields record how
 * deep the user is, and each change redraws the title and the list from them.
 */
package app.client.main.core.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talrarex.xbsh.lxsh.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.ui.dialog.InputDialogHost;
import d.n.b.f_2;

/**
 * Picks a province, then one of its cities, then one of its districts, from the places in
 * res/raw/province.json. Picking the district closes it and hands on all three; the title,
 * showing the places picked so far, steps one level back; the close mark closes it unpicked.
 */
public final class AddressPickDialog {

    private AddressPickDialog() {
    }

    public static final class Builder extends f_2.b_2<Builder>
            implements AdapterView.OnItemClickListener, View.OnClickListener {

        /**
         * Each province has a "name" and a "city" array, and each city has a "name" and an "area"
         * array of plain strings.
         */
        private final JSONArray provinces;
        private final TextView titleView;
        private final ListView listView;
        /**
         * Both null means the province list, only a province means its cities, and both set means
         * that city's districts.
         */
        private JSONObject province;
        private JSONObject city;
        private InputDialogHost.Callback listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_address);
            titleView = findViewById(R.id.tv_address_title);
            listView = findViewById(R.id.lv_address);
            titleView.setOnClickListener(this);
            findViewById(R.id.tv_address_close).setOnClickListener(this);
            listView.setOnItemClickListener(this);
            try (InputStream in = context.getResources().openRawResource(R.raw.province)) {
                // The \A delimiter matches only the start of the input, so next() returns the
                // whole file as one string. An empty file makes next() throw
                // NoSuchElementException, which is not caught here.
                provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException | JSONException e) {
                // A missing or malformed file fails the constructor instead of showing an empty
                // dialog.
                throw new IllegalStateException(e);
            }
            showLevel();
        }

        /** Opens on the cities of this province. */
        public Builder setProvince(String name) {
            // An unknown name gives null, which leaves the dialog on the province list.
            province = find(provinces, name);
            // A city from an earlier province is cleared so the levels stay consistent.
            city = null;
            showLevel();
            return this;
        }

        /** Opens on the districts of this city of the province set. */
        public Builder setCity(String name) {
            // Has no effect until a province is set, so setProvince must be called first.
            if (province != null) {
                city = find(province.optJSONArray("city"), name);
                showLevel();
            }
            return this;
        }

        public Builder setListener(InputDialogHost.Callback listener) {
            this.listener = listener;
            return this;
        }

        private static JSONObject find(JSONArray places, String name) {
            for (int i = 0; i < places.length(); i++) {
                // Returns the first entry whose name matches exactly.
                if (places.optJSONObject(i).optString("name").equals(name)) {
                    return places.optJSONObject(i);
                }
            }
            return null;
        }

        private List<String> choices() {
            List<String> names = new ArrayList<>();
            if (city != null) {
                JSONArray areas = city.optJSONArray("area");
                for (int i = 0; i < areas.length(); i++) {
                    names.add(areas.optString(i));
                }
            } else {
                // Builds the names in array order, which is what lets onItemClick map a position
                // straight back to an entry.
                JSONArray places = province == null ? provinces : province.optJSONArray("city");
                for (int i = 0; i < places.length(); i++) {
                    names.add(places.optJSONObject(i).optString("name"));
                }
            }
            return names;
        }

        private void showLevel() {
            if (province == null) {
                titleView.setText("请选择地区");
            } else {
                // For example, the title reads the province name, a space and the city name once
                // both are picked.
                titleView.setText(province.optString("name") + (city == null ? "" : " " + city.optString("name")));
            }
            listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, choices()));
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (province == null) {
                province = provinces.optJSONObject(position);
            } else if (city == null) {
                city = province.optJSONArray("city").optJSONObject(position);
            } else {
                dismiss();
                if (listener != null) {
                    // Hands over the province, city and district names; the district is read by
                    // the clicked position.
                    listener.onInput(getDialog(), province.optString("name"), city.optString("name"),
                            city.optJSONArray("area").optString(position));
                }
                return;
            }
            showLevel();
        }

        @Override
        public void onClick(View view) {
            if (view == titleView) {
                // At the district level this goes back to the cities, and at the city level back
                // to the provinces. On the province list it only clears a province that is already
                // null.
                if (city != null) {
                    city = null;
                } else {
                    province = null;
                }
                showLevel();
                return;
            }
            // Any other registered click is the close mark.
            dismiss();
            if (listener != null) {
                listener.onDialog(getDialog());
            }
        }
    }
}
