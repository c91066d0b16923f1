/*
 * Search screen with a query field, a suggestion panel of history and hot terms, and a tabbed
 * pager. initView looks up the views, and initData wires every listener on those fields, so it
 * must run after initView. A query is committed in three ways: the keyboard's search action,
 * tapping a hot term, or tapping a history entry. Each one hides the keyboard and the suggestion
 * panel, makes the field unfocusable and stores the query through HistoryManager. The suggestion
 * panel comes back, with history reloaded, whenever the keyboard pops up.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.dao.data.HistoryData;
import com.talrarex.xbsh.lxsh.widget.search.SearchFlexboxLayoutManager;
import com.talrarex.xbsh.lxsh.widget.search.SpacesItemDecorationGridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import app.base.BaseActivity;
import app.ui.adapter.HistoryAdapter;
import app.ui.adapter.StringTitleAdapter;
import app.util.AppUtils;
import app.util.HistoryManager;

import java.util.ArrayList;

/**
 * Registers itself with the history adapter as its delete listener, so removals from the history
 * list arrive in onDelete.
 */
public class SearchActivity extends BaseActivity implements HistoryAdapter.ItemDeleteListener {

    public TextView cancelText;
    /**
     * Header view inflated in initData that holds the hot-term list and the clear-all row; it is
     * handed to the history adapter through p1.
     */
    public View hotView;
    public RecyclerView historyRecycler;
    public RecyclerView hotRecycler;
    public LinearLayout cleanAllLayout;
    private HistoryAdapter historyAdapter;
    private StringTitleAdapter hotAdapter;
    public ImageView clearImage;
    public EditText searchEdit;
    /**
     * Tab titles for the pager. getPageTitle indexes this array by position, and its length also
     * sets the offscreen page limit.
     */
    private final String[] tabTitles = new String[]{"晨光干洗", "便利店", "面包房"};
    public SlidingTabLayout tabLayout;
    /**
     * Backing list for SearchPagerAdapter, whose page count is this list's size.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public LinearLayout suggestLayout;
    public ViewPager viewPager;
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> historyItems = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // The field starts unfocusable, so the keyboard stays closed until the user taps it. The
        // click listener below then restores focusability and opens the keyboard.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(v -> {
            searchEdit.setFocusable(true);
            searchEdit.setFocusableInTouchMode(true);
            searchEdit.requestFocus();
            searchEdit.findFocus();
            AppUtils.showKeyboard(this, searchEdit);
        });
        // Returns true only for the search action, which consumes it. Any other editor action
        // returns false and gets default handling.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the exact empty string is rejected. A query of spaces passes and is saved.
                if (!searchEdit.getText().toString().equals("")) {
                    AppUtils.hideKeyboard(this);
                    suggestLayout.setVisibility(View.GONE);
                    // Dropping focusability after a commit makes the next tap go through the click
                    // listener again, which reopens the keyboard.
                    searchEdit.setFocusable(false);
                    saveSearchHistory(searchEdit.getText().toString());
                } else {
                    toast("请输入你的搜索内容");
                }
                return true;
            }
            return false;
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                s.length();
                clearImage.setVisibility(View.GONE);
            }
        });
        // Refocuses the field and opens the keyboard before emptying it. The resulting text change
        // fires afterTextChanged, which hides this icon.
        clearImage.setOnClickListener(v -> {
            searchEdit.setFocusable(true);
            searchEdit.setFocusableInTouchMode(true);
            searchEdit.requestFocus();
            searchEdit.findFocus();
            AppUtils.showKeyboard(this, searchEdit);
            searchEdit.setText("");
        });
        // Dark status bar text on white, with keyboardEnable turned on. On each keyboard popup the
        // stored history is reloaded into the adapter and the suggestion panel is shown.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.black).keyboardEnable(true).setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                if (isPopup) {
                    historyAdapter.v1(HistoryManager.getInstance().loadAll());
                    suggestLayout.setVisibility(View.VISIBLE);
                }
            }
        }).init();


        // Inflated without a parent because the adapter, not a layout, places this view.
        hotView = LayoutInflater.from(this).inflate(R.layout.include_soushuo, null);
        hotRecycler = hotView.findViewById(R.id.recycler_hot);
        cleanAllLayout = hotView.findViewById(R.id.lin_clean_all);
        // Clears the whole store, then passes the now-empty loadAll result to the adapter so the
        // list empties at once.
        cleanAllLayout.setOnClickListener(v -> {
            HistoryManager.getInstance().clear();
            historyAdapter.v1(HistoryManager.getInstance().loadAll());
        });
        hotAdapter = new StringTitleAdapter(R.layout.item_hot);


        // Vertical scrolling is turned off so this list never scrolls on its own.
        hotRecycler.setLayoutManager(new SpacesItemDecorationGridLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hotRecycler.setAdapter(hotAdapter);


        historyAdapter = new HistoryAdapter(R.layout.item_history);
        historyAdapter.p1(hotView);

        historyAdapter.v1(HistoryManager.getInstance().loadAll());
        historyAdapter.setOnDeleteListener(this);
        historyRecycler.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A RecyclerView keeps only the last layout manager assigned, so this flexbox manager
        // replaces the four-column grid set just above.
        SearchFlexboxLayoutManager layoutManager = new SearchFlexboxLayoutManager(this, 0, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.setAdapter(historyAdapter);

        // Puts the tapped hot term into the field, then runs the same commit steps as the keyboard
        // search action.
        hotAdapter.z1((adapter, view, position) -> {
            searchEdit.setText(hotAdapter.getData().get(position));
            AppUtils.hideKeyboard(this);
            suggestLayout.setVisibility(View.GONE);
            searchEdit.setFocusable(false);
            saveSearchHistory(hotAdapter.getData().get(position));

        });
        // Same commit path as for hot terms, using the tapped entry's history string.
        // saveSearchHistory removes any existing record for it first.
        historyAdapter.z1((adapter, view, position) -> {
            searchEdit.setText(historyAdapter.getData().get(position).getHistoryString());
            AppUtils.hideKeyboard(this);
            suggestLayout.setVisibility(View.GONE);
            searchEdit.setFocusable(false);
            saveSearchHistory(historyAdapter.getData().get(position).getHistoryString());

        });
        viewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // The limit equals the number of titles, so all three pages stay alive.
        viewPager.setOffscreenPageLimit(tabTitles.length);

    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tl_8);
        historyRecycler = findViewById(R.id.recycler_his);
        historyRecycler = findViewById(R.id.recycler_his);
        suggestLayout = findViewById(R.id.lin_soushuo);
        searchEdit = findViewById(R.id.seartch);
        cancelText = findViewById(R.id.tv_cancel);
        clearImage = findViewById(R.id.shanchu);
        // Routes taps on the cancel text to onClick.
        setOnClickListener(cancelText);

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Cancel is the only view handled here, and it closes the screen.
        if (i == R.id.tv_cancel) {
            finish();
        }

    }

    /**
     * If the string is already stored, its record is rebuilt from find's id and text and deleted,
     * and then a new record with a null id is inserted. For example, saving "milk" when "milk"
     * exists deletes the old record before inserting the new one, instead of adding a second
     * entry.
     */
    public void saveSearchHistory(String string) {
        HistoryData historyData;
        if (HistoryManager.getInstance().exists(string)) {
            HistoryData historyData2 = new HistoryData(HistoryManager.getInstance().find(string).getId(), HistoryManager.getInstance().find(string).getHistoryString());
            HistoryManager.getInstance().delete(historyData2);
            historyData = new HistoryData(null, string);

        } else {
            historyData = new HistoryData(null, string);
        }
        HistoryManager.getInstance().insert(historyData);
    }

    @Override
    public void onDelete(int position) {
        // Uses the id of the history item at the given position, paired with the field's current
        // text. The list is then reloaded from HistoryManager so the adapter matches the store.
        HistoryData historyData2 = new HistoryData(historyAdapter.getData().get(position).getId(), searchEdit.getText().toString());
        HistoryManager.getInstance().delete(historyData2);
        historyAdapter.v1(HistoryManager.getInstance().loadAll());
    }

    /**
     * ViewPager 适配器
     */
    public class SearchPagerAdapter extends FragmentStatePagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be below tabTitles.length (3), or the array access throws. So
            // fragments must not hold more entries than there are titles.
            return tabTitles[position];
        }
    }

    /**
     * ViewPager 适配器
     */
    public class SearchStatePagerAdapter extends FragmentPagerAdapter {

        public SearchStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles while getItem reads fragments, so fragments needs at
            // least three entries.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
