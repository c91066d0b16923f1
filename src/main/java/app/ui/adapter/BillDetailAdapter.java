package app.ui.adapter;

/**
 * Two-column rows of key and value for bill details, in a layout supplied by the caller: the
 * name CheckTheReceiptsActivity uses for BillSimpleAdapter.
 */
public class BillDetailAdapter extends BillSimpleAdapter {

    public BillDetailAdapter(int layoutResId) {
        super(layoutResId);
    }
}
