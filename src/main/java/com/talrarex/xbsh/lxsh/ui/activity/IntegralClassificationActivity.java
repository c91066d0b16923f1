/*
 * Drives a search screen with a list of results, a panel of saved search history and hot tags, and
 * a sort popup. initView binds the views and starts the results list in single-column mode;
 * initData then wires the search box, keyboard listener and both tag adapters, so it relies on
 * those views already being bound. Each way of searching (keyboard search key, hot tag, history
 * entry) hides the keyboard and panel, makes the input unfocusable again and hands the text to
 * saveSearch. Showing the keyboard reloads history from HistoryManager and reopens the panel, so
 * that store is the shared state behind every history change.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.dao.data.HistoryData;
import com.talrarex.xbsh.lxsh.widget.search.SearchFlexboxLayoutManager;
import com.talrarex.xbsh.lxsh.widget.search.SpacesItemDecorationGridLayoutManager;

import app.base.BaseActivity;
import app.ui.adapter.HistoryAdapter;
import app.ui.adapter.LaundryModeOneAdapter;
import app.ui.adapter.StringTitleAdapter;
import app.ui.popup.CompositeSortPopup;
import app.util.AppUtils;
import app.util.HistoryManager;

import d.g.a.c.a.c_2;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the history adapter's delete listener in initData, so onDelete receives the tapped
 * row's position.
 */
public class IntegralClassificationActivity extends BaseActivity implements HistoryAdapter.ItemDeleteListener{
    public static final String TAG = "AppLaundryActivity";
    public RecyclerView laundryList;
    private LaundryModeOneAdapter laundryAdapter;
    public RecyclerView historyRecycler;
    public LinearLayout searchPanel;
    public EditText searchInput;
    public RecyclerView hotRecycler;
    private HistoryAdapter historyAdapter;
    private StringTitleAdapter hotAdapter;
    public TextView cancelText;//取消
    public ImageView clearButton;//清空
    public View hotHeaderView;
    public LinearLayout cleanAllLayout;
    public ImageView changeModeButton;
    /**
     * False means single-column LinearLayoutManager with adapter style 1; true means two-column
     * grid with style 2. The onClick toggle keeps this flag, the manager and the icon in step.
     */
    private boolean isGridMode = false;
    //综合
    public RelativeLayout compositeLayout,screenLayout;
    /**
     * Created on the first composite tap and reused afterwards, so it keeps its listener across
     * openings.
     */
    public CompositeSortPopup compositePopup;
    public LinearLayout popHeadLayout;
    public TextView compositeText;
    /**
     * Id of the last sort option chosen in the popup, starting at 0; passed back to the popup each
     * time it opens.
     */
    public int selectedType = 0;

    /**
     * These static accessors return the adapter fields, which stay null until initData has run.
     */
    public static HistoryAdapter getHistoryAdapter(IntegralClassificationActivity activity) {
        return activity.historyAdapter;
    }

    public static StringTitleAdapter getHotAdapter(IntegralClassificationActivity activity) {
        return activity.hotAdapter;
    }

    /**
     * Builds 11 strings, one for each index from 0 through 10.
     */
    private List<String> createSampleItems() {

        List<String> itemList = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            itemList.add("我是第" + i + "条目");
        }
        return itemList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_laundry_app;
    }

    //编辑历史记录，直接点删除按钮
    @Override
    public void onDelete(final int position) {
        // Only the id of the row at position comes from the adapter data; the record is deleted in
        // HistoryManager and the list is reloaded from the store, so the rows shown match what was
        // stored.
        HistoryData historyData = new HistoryData(historyAdapter.getData().get(position).getId(),searchInput.getText().toString());
        HistoryManager.getInstance().delete(historyData);
        historyAdapter.v1(HistoryManager.getInstance().loadAll());
    }

    @Override
    public void initData() {
        // The box starts unfocusable so the keyboard stays shut until the user taps; the click
        // listener turns focus back on and opens the keyboard.
        searchInput.setFocusable(false);
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true);
                searchInput.requestFocus();
                searchInput.findFocus();
                AppUtils.showKeyboard(IntegralClassificationActivity.this, searchInput);
            }
        });
        //软键盘搜索按键被点击的监听
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is consumed, returning true; an empty box shows a
                // toast and leaves the panel open. Other actions return false so their default
                // handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!searchInput.getText().toString().equals("")) {
                        AppUtils.hideKeyboard(IntegralClassificationActivity.this);
                        searchPanel.setVisibility(View.GONE);
                        // Dropping focus again means the next tap goes through the click listener,
                        // which reopens the keyboard.
                        searchInput.setFocusable(false);
                        saveSearch(searchInput.getText().toString());
                    } else {
                        toast("请输入你的搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
        //输入内容变化时隐藏清空按钮
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editable.length();
                // The clear button is hidden after every edit, whatever the new length.
                clearButton.setVisibility(View.GONE);
            }
        });
        //清空输入框
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true);
                searchInput.requestFocus();
                searchInput.findFocus();
                AppUtils.showKeyboard(IntegralClassificationActivity.this, searchInput);
                // Text is cleared after the box is refocused; that clearing also fires
                // afterTextChanged, which hides this button.
                searchInput.setText("");
            }
        });

        //顶部栏
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.black).keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean b, int i) {
                        // Only the keyboard-shown case acts, reloading history and showing the
                        // panel; when the keyboard hides, the panel is left as it is, and only the
                        // search paths hide it.
                        if (b) {
                            historyAdapter.v1(HistoryManager.getInstance().loadAll());
                            searchPanel.setVisibility(View.VISIBLE);
                        }

                    }
                })
                .init();
        // Inflated without a parent, this header holds the hot-tag list and the clear-all row; it
        // is passed to historyAdapter below.
        hotHeaderView = LayoutInflater.from(IntegralClassificationActivity.this).inflate(R.layout.include_soushuo, null);
        hotRecycler = hotHeaderView.findViewById(R.id.recycler_hot);
        cleanAllLayout = hotHeaderView.findViewById(R.id.lin_clean_all);
        cleanAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wipes every stored search, then reloads so the adapter shows the empty store.
                HistoryManager.getInstance().clear();
                historyAdapter.v1(HistoryManager.getInstance().loadAll());
            }
        });
        hotAdapter = new StringTitleAdapter(R.layout.item_hot);
        // Vertical scrolling is turned off for the hot-tag grid.
        hotRecycler.setLayoutManager(new SpacesItemDecorationGridLayoutManager() {
            @Override
            public boolean canScrollVertically() {//设置rc不允许滑动
                return false;
            }
        });//标签的布局管理器
        hotRecycler.setAdapter(hotAdapter);
        historyAdapter = new HistoryAdapter(R.layout.item_history);
        historyAdapter.p1(hotHeaderView);
        historyAdapter.v1(HistoryManager.getInstance().loadAll());
        historyAdapter.setOnDeleteListener(this);
        historyRecycler.setLayoutManager(new GridLayoutManager(this, 4) {//历史记录的布局管理器
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //横向排列，自动换行
        SearchFlexboxLayoutManager mMFlexboxLayoutManager = new SearchFlexboxLayoutManager(this, 0, 1) {
            @Override//禁止滚动
            public boolean canScrollVertically() {
                return false;
            }

        };
        historyRecycler.setLayoutManager(mMFlexboxLayoutManager);
        historyRecycler.setAdapter(historyAdapter);
        //点击事件
        hotAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                searchInput.setText(hotAdapter.getData().get(position));
                AppUtils.hideKeyboard(IntegralClassificationActivity.this);
                searchPanel.setVisibility(View.GONE);
                searchInput.setFocusable(false);
                saveSearch(hotAdapter.getData().get(position));
            }
        });
        // Same steps for a history entry, using its stored string as the search text.
        historyAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                searchInput.setText(historyAdapter.getData().get(position).getHistoryString());
                AppUtils.hideKeyboard(IntegralClassificationActivity.this);
                searchPanel.setVisibility(View.GONE);
                searchInput.setFocusable(false);
                saveSearch(historyAdapter.getData().get(position).getHistoryString());
            }
        });

    }

    @Override
    public void initView() {
        // Cancel, mode, composite and screen views are registered through the inherited
        // setOnClickListener helper; their clicks arrive in the onClick switch below.
        laundryList = findViewById(R.id.recycler_laundry);
        historyRecycler = findViewById(R.id.recycler_his);
        historyRecycler = findViewById(R.id.recycler_his);
        searchPanel = findViewById(R.id.lin_soushuo);//搜索框
        searchInput = findViewById(R.id.seartch);//输入搜索框
        cancelText = findViewById(R.id.tv_cancel);//取消
        clearButton = findViewById(R.id.shanchu);//清空输入框
        changeModeButton = findViewById(R.id.iv_change_mode);//列表样式改变
        compositeLayout = findViewById(R.id.rel_composite);//综合
        screenLayout = findViewById(R.id.rel_screen);//筛选
        popHeadLayout = findViewById(R.id.lin_pop_head);//popwindow的弹出位置
        compositeText = findViewById(R.id.tv_composite);
        setOnClickListener(cancelText,changeModeButton, compositeLayout, screenLayout);
        laundryAdapter = new LaundryModeOneAdapter();
        // Starts in list mode to match isGridMode's initial false.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        laundryList.setLayoutManager(llm);
        laundryList.setAdapter(laundryAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_change_mode://列表样式转换
                // Example: the first tap (isGridMode false) sets style 2, a 2-column grid, the
                // flag to true and icon lau_qihuan2; the next tap restores style 1, a linear list,
                // false and lau_qihuan. The adapter is set again after each manager swap.
                if (!isGridMode) {
                    laundryAdapter.setLayoutStyle(2);
                    GridLayoutManager grm = new GridLayoutManager(this, 2);
                    laundryList.setLayoutManager(grm);
                    laundryList.setAdapter(laundryAdapter);
                    isGridMode = true;
                    changeModeButton.setBackgroundResource(R.mipmap.lau_qihuan2);
                } else if (isGridMode) {
                    laundryAdapter.setLayoutStyle(1);
                    LinearLayoutManager llm = new LinearLayoutManager(this);
                    laundryList.setLayoutManager(llm);
                    laundryList.setAdapter(laundryAdapter);
                    isGridMode = false;
                    changeModeButton.setBackgroundResource(R.mipmap.lau_qihuan);
                }
                break;
            case R.id.rel_composite:
                // When a popup already exists and its L() returns true, the tap stops here.
                if (compositePopup != null && compositePopup.L()) {
                    return;
                }
                if (compositePopup == null) {
                    // The first tap builds the popup from selectedType and a listener that stores
                    // the chosen id and shows its label; later taps only sync the popup's index
                    // with selectedType.
                    compositePopup = new CompositeSortPopup(getActivity(), selectedType);
                    compositePopup.setOnSortSelectListener(new CompositeSortPopup.OnSortSelectListener() {
                        @Override
                        public void onSelect(int textId, String textString) {
                            selectedType = textId;
                            compositeText.setText(textString);
                        }
                    });
                } else {
                    compositePopup.setSelectedIndex(selectedType);
                }
                new d.q.c.c_2.a_2(getContext())
                        .H(false)
                        .z(popHeadLayout)
                        .o(compositePopup)
                        .Q();
                break;
            // The screen layout and any other id fall through with no action.
            default:
                break;
        }
    }

    //保存搜索记录，已存在的记录先删除再重新插入
    public void saveSearch(String searchContent) {
        // Example: if "abc" is stored with id 5, that record is deleted and a new "abc" record
        // with a null id is inserted; a term not yet stored is just inserted. Either way each text
        // is stored as a single record.
        HistoryData historyData;
        if (HistoryManager.getInstance().exists(searchContent)) {
            HistoryData existData = new HistoryData(HistoryManager.getInstance().find(searchContent).getId(), HistoryManager.getInstance().find(searchContent).getHistoryString());
            HistoryManager.getInstance().delete(existData);
            historyData = new HistoryData(null, searchContent);
        } else {
            historyData = new HistoryData(null, searchContent);
        }
        HistoryManager.getInstance().insert(historyData);
    }
}
