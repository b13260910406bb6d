package com.belrerix.photoeditor.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.utils.SpUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.function.Consumer;

/**
 * Bottom popup for editing the Leica watermark's model, lens/ISO and time lines. Each row opens an
 * input dialog; a confirmed value is stored in SpUtil and the listener re-reads it.
 */
public class LeicaEditPopup extends BottomPopupView implements View.OnClickListener {
    private TextView tvModel, tvIso, tvTime;
    private OnLeicaEditListener mOnLeicaEditListener;

    public LeicaEditPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_leica_edit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvModel = findViewById(R.id.tv_model);
        tvIso = findViewById(R.id.tv_iso);
        tvTime = findViewById(R.id.tv_time);
        // The rows are filled before the click listeners are set, so they show the stored values,
        // or the getters' defaults, as soon as the popup opens.
        refresh();

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.lauout_model).setOnClickListener(this);
        findViewById(R.id.lauout_iso).setOnClickListener(this);
        findViewById(R.id.lauout_time).setOnClickListener(this);
    }

    /**
     * A confirmed row is refreshed from SpUtil rather than from the typed text, so an empty entry
     * shows the default the getter falls back to, as the activity does after onUpdate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.lauout_model:
                edit("编辑型号", SpUtil.getLeicaModel(), "请输入型号", SpUtil::setLeicaModel);
                break;
            case R.id.lauout_iso:
                edit("编辑参数", SpUtil.getLeicaIso(), "请输入参数", SpUtil::setLeicaIso);
                break;
            case R.id.lauout_time:
                edit("编辑时间", SpUtil.getLeicaTime(), "请输入时间", SpUtil::setLeicaTime);
                break;
        }
    }

    /**
     * The current value is prefilled as editable text, and the hint appears only when that text is
     * cleared. Cancelling the input dialog stores nothing and calls nobody.
     */
    private void edit(String title, String current, String hint, Consumer<String> store) {
        new XPopup.Builder(getContext())
                .asInputConfirm(title, null, current, hint, text -> {
                    // The value is stored first so that refresh and the listener both read the new
                    // value from SpUtil.
                    store.accept(text);
                    refresh();
                    // The listener is optional. The rows are refreshed even when none is set.
                    if (mOnLeicaEditListener != null) {
                        mOnLeicaEditListener.onUpdate();
                    }
                })
                .show();
    }

    private void refresh() {
        tvModel.setText(SpUtil.getLeicaModel());
        tvIso.setText(SpUtil.getLeicaIso());
        tvTime.setText(SpUtil.getLeicaTime());
    }

    public void setOnLeicaEditListener(OnLeicaEditListener listener) {
        this.mOnLeicaEditListener = listener;
    }

    public interface OnLeicaEditListener {
        void onUpdate();
    }
}
