/*
 * Keeps one process-wide selection for the gift dialog: the chosen gift, how many, one count
 * listener and any number of select listeners keyed by int. Selecting resets the count to 1 and
 * notifies every select listener; each count change goes through setCount so the count listener
 * sees it. reset() drops all of it, listeners included.
 */
package com.pelmevex.app107059.wedgit.dialog.gift;

import android.util.SparseArray;

import com.pelmevex.app107059.entity.gift.GiftDialogEntity;

/**
 * 礼物弹窗里选中的礼物和数量（数量最少为1）；选中变化按key通知各个监听者
 */
public class GiftSelector {
    private static final GiftSelector INSTANCE = new GiftSelector();
    /**
     * One listener per key; a second put under the same key replaces the first.
     */
    private final SparseArray<SelectListener> selectListeners = new SparseArray<>();
    private CountListener countListener;
    private GiftDialogEntity selectedGift;
    private int count = 1;

    public static GiftSelector getInstance() {
        return INSTANCE;
    }

    public void setCountListener(CountListener listener) {
        countListener = listener;
    }

    public void setSelectListener(int key, SelectListener listener) {
        selectListeners.put(key, listener);
    }

    public GiftDialogEntity getSelectedGift() {
        return selectedGift;
    }

    public int getCount() {
        return count;
    }

    /** Selects a gift (the selected one again deselects it); the count starts over at 1. */
    public void selectGift(GiftDialogEntity entity) {
        // Tapping the already selected gift yields null, which deselects.
        selectedGift = entity == selectedGift ? null : entity;
        // Runs before the select listeners, so they already see count 1; the count listener hears
        // this even on deselect.
        setCount(1);
        for (int i = 0; i < selectListeners.size(); i++) {
            if (selectedGift != null) {
                selectListeners.valueAt(i).onSelected(selectedGift);
            } else {
                selectListeners.valueAt(i).onNoneSelected();
            }
        }
    }

    public void increaseCount() {
        // The count only grows while a gift is selected, and there is no upper bound here.
        if (selectedGift != null) {
            setCount(count + 1);
        }
    }

    public void decreaseCount() {
        // At 1 the count stays and onMinReached fires instead of a change.
        if (count <= 1) {
            if (countListener != null) {
                countListener.onMinReached();
            }
            return;
        }
        setCount(count - 1);
    }

    /** Clears selection, count and listeners for the next dialog. */
    public void reset() {
        selectedGift = null;
        count = 1;
        countListener = null;
        selectListeners.clear();
    }

    /**
     * Notifies even when the value is unchanged, e.g. selecting at count 1 still sends
     * onCountChanged(1).
     */
    private void setCount(int count) {
        this.count = count;
        if (countListener != null) {
            countListener.onCountChanged(count);
        }
    }

    public interface CountListener {
        void onCountChanged(int count);

        void onMinReached();
    }

    public interface SelectListener {
        void onSelected(GiftDialogEntity entity);

        void onNoneSelected();
    }
}
