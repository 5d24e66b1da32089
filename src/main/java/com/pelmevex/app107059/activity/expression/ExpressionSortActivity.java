/*
 * Shows the expressions of one category in a four-column grid with paging and lets the user switch
 * into an edit mode to reorder or delete them. loadPage fetches pages of 30, and on page 1 it puts
 * an add placeholder at position 0, which the adapter draws as the upload cell. The right button
 * toggles editMode, and refreshEditMode shows the bottom bar and wires up the move and delete
 * buttons. The adapter and the select listener fill selectedItems. After the server confirms a
 * move, delete or add, the list is reloaded from page 1 so the placeholder and the counts stay
 * correct.
 */
package com.pelmevex.app107059.activity.expression;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.qianfanyun.qfui.recycleview.divider.SimpleGridDivider;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import map.MapNavigator;

import listener.OnNoDoubleClickListener;

import retrofit2.Call;

import callback.ApiCallback;

import network.ApiClient;

import api.ExpressionService;

public class ExpressionSortActivity extends BaseActivity {

    public PullRefreshRecycleView recyclerView;
    public TextView removeButton;
    public TextView deleteButton;
    public RelativeLayout bottomLayout;
    public TextView titleView;
    public TextView closeButton;

    public BaseQuickAdapter<EveryBigSmileExpression, BaseViewHolder> adapter;
    public List<EveryBigSmileExpression> allItems = new ArrayList();
    /**
     * Expressions the user ticked, in click order. This list drives the bottom bar state and both
     * edit actions.
     */
    public List<EveryBigSmileExpression> selectedItems = new ArrayList<>();

    public TextView rightButton;

    /**
     * The adapter reads this on every bind to choose between the select overlay and the preview
     * click.
     */
    public boolean editMode=false;

    //分类Id
    public String categoryId;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expression_sort);

        recyclerView = (PullRefreshRecycleView) findViewById(R.id.rv_list);
        removeButton = (TextView) findViewById(R.id.tv_remove);
        deleteButton = (TextView) findViewById(R.id.tv_delete);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        titleView = (TextView) findViewById(R.id.tv_title);
        closeButton = (TextView) findViewById(R.id.tv_close);

        // Category sent to the server when listing and adding expressions.
        categoryId=getIntent().getStringExtra("category_id");

        closeButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        rightButton=(TextView)findViewById(R.id.tv_right_button);
        // Four columns, matching the column count of four passed to the divider below.
        recyclerView.setRecyclerLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        // The divider line is 0.25 dp thick, converted to pixels for the screen density.
        recyclerView.addRecyclerDecoration(new SimpleGridDivider(Color.parseColor("#E5E5E5"), DensityUtil.dp2px(mContext, 0.25f), 4));



        rightButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                // Toggle the mode, refresh the bar, then rebind every cell so each one picks up
                // the new editMode.
                editMode=!editMode;
                refreshEditMode();
                refreshList();
            }
        });

        adapter=new ExpressionSortAdapter(this,R.layout.expression_sort_item,allItems);
        // The pager calls back with the page number to load, and the page size of 30 matches the
        // count that loadPage sends.
        recyclerView.bindAdapter(adapter, (page, pageSize) -> {
            loadPage(page);
        }).setmPageSize(30);

        // The loading view stays until the first onSuc dismisses it or a failure replaces it with
        // the failed view.
        mLoadingView.showLoading();
        loadPage(1);
        // Runs once with editMode false to hide the bottom bar and set the button text before any
        // data arrives.
        refreshEditMode();

    }



    /**
     * Rebinds all cells and sets the title count one lower than the list size, leaving out the add
     * placeholder. With the placeholder and 12 expressions, the title shows 12.
     */
    public final void refreshList() {

        adapter.notifyDataSetChanged();
        titleView.setText("添加的表情("+(recyclerView.getData().size()-1)+")");
    }

    /**
     * Fetches one page of 30 expressions for the category. Page 1 first resets the pager's page
     * counter to 1.
     */
    public final void loadPage(int page) {
        if(page==1){
            recyclerView.setmPage(1);
        }

        ApiClient.getInstance().create(ExpressionService.class).getExpressionList(""+categoryId,page,30).enqueue(new ApiCallback<BaseEntity<List<EveryBigSmileExpression>>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<EveryBigSmileExpression>>> call, Throwable t, int errType) {
                // Errors take over the screen only on the first page, so a failed later page
                // leaves the loaded items in place. Retry restarts from page 1.
                if (recyclerView.getmPage() == 1 && mLoadingView != null) {
                    mLoadingView.showFailed(0);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(1);
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<EveryBigSmileExpression>> baseEntiy, int status) {
                if (recyclerView.getmPage() == 1 && mLoadingView != null) {
                    // Handled like a failure, except the returned status is passed to the failed
                    // view.
                    mLoadingView.showFailed(status);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(1);
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<EveryBigSmileExpression>> baseEntiy) {

                mLoadingView.dismissLoadingView();
                List<EveryBigSmileExpression> allList=new ArrayList<>();

                List<EveryBigSmileExpression> bigSmileList=baseEntiy.getData();

                // Only page 1 gets the item whose path is add, so it appears once at position 0
                // and the adapter shows it as the upload cell.
                if(page==1){
                    EveryBigSmileExpression addButtonItem=new EveryBigSmileExpression();
                    addButtonItem.setPath("add");
                    allList.add(addButtonItem);
                }

                allList.addAll(bigSmileList);

                //加一个按钮在position=0的地方
                recyclerView.loadData(allList);

                refreshList();


            }
        });
    }

    /**
     * Applies editMode to the bar, the right button text and the selection flags. In edit mode it
     * also installs fresh click listeners on the move and delete buttons. updateBottomText runs
     * first, so the buttons start disabled when nothing is ticked.
     */
    public final void refreshEditMode() {

        updateBottomText();
        // Pull refresh stays off while editing and is turned back on only when leaving edit mode.
        if (this.editMode){
            recyclerView.setPullRefreshEnabled(false);
            rightButton.setText("完成");
            //显示底部
            this.bottomLayout.setVisibility(View.VISIBLE);

            //全部设置为unselect
            for (EveryBigSmileExpression item : adapter.getData()) {
                item.setSelected(false);
            }

            removeButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    // Builds the new full order: drop the placeholder at index 0, remove every
                    // ticked item, then insert selectedItems at the front in click order. For
                    // example, the list add,A,B,C,D with C then A ticked becomes B,D, then
                    // C,A,B,D.
                    List<EveryBigSmileExpression> finalList=new ArrayList<>();
                    finalList.addAll(adapter.getData());
                    //position=0的已经不要了
                    finalList.remove(0);
                    // Walking backwards keeps the remaining indexes valid while items are removed.
                    for (int i = finalList.size() - 1; i >= 0; i--) {
                        if (finalList.get(i).isSelected()) {
                            finalList.remove(finalList.get(i));
                        }
                    }

                    finalList.addAll(0,ExpressionSortActivity.this.selectedItems);

                    StringBuilder stringBuilder = new StringBuilder();
                    for (EveryBigSmileExpression bigSmileExpressionEntity : finalList) {
                        stringBuilder.append(bigSmileExpressionEntity.getFace_id() + ",");
                    }
                    // Drops the trailing comma. The move button is enabled only while
                    // selectedItems is non-empty, so at least one id is present.
                    CharSequence faceIds = stringBuilder.subSequence(0, stringBuilder.length() - 1);


                    // The server receives the whole ordered id list, not only the moved ids.
                    ApiClient.getInstance().create(ExpressionService.class).sortExpressions(faceIds.toString()).enqueue(new ApiCallback<BaseEntity<Void>>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<Void> baseEntiy, int status) {

                        }

                        @Override
                        public void onSuc(BaseEntity<Void> baseEntiy) {

                            // Once the server accepts the order, clear the selection, reset the
                            // bar and reload page 1 to show the new order.
                            selectedItems.clear();
                            updateBottomText();
                            loadPage(1);

                        }
                    });

                }
            });


            deleteButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {



                    // Deletion asks for confirmation first, and the dialog is final so the
                    // callbacks below can dismiss it.
                    final Custom2btnDialog dialog=new Custom2btnDialog(mContext);
                    dialog.getContentTextView().setGravity(Gravity.CENTER);
                    dialog.showInfo("确认删除吗？\n" +
                            "删除的表情无法恢复", "确定", "取消");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Only the ticked ids are sent, joined with commas and with the last
                            // comma trimmed, as in the move action.
                            for (EveryBigSmileExpression bigSmileExpressionEntity : selectedItems) {
                                stringBuilder.append(bigSmileExpressionEntity.getFace_id() + ",");
                            }
                            CharSequence faceIds = stringBuilder.subSequence(0, stringBuilder.length() - 1);

                            ApiClient.getInstance().create(ExpressionService.class).deleteExpressions(faceIds.toString()).enqueue(new ApiCallback<BaseEntity<Void>>() {
                                @Override
                                public void onAfter() {

                                }

                                @Override
                                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {

                                }

                                @Override
                                public void onOtherRet(BaseEntity<Void> baseEntiy, int status) {

                                }

                                @Override
                                public void onSuc(BaseEntity<Void> baseEntiy) {

                                    // On success, reload from page 1, clear the selection, update
                                    // the bar and close the confirmation dialog.
                                    loadPage(1);
                                    selectedItems.clear();
                                    updateBottomText();

                                    dialog.dismiss();

                                }
                            });
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();

                        }
                    });






                }
            });



        }else {

            recyclerView.setPullRefreshEnabled(false);
            rightButton.setText("整理");
            //隐藏底部
            bottomLayout.setVisibility(View.GONE);

            // Leaving edit mode forgets the selection and clears every item's flag, so the next
            // edit session starts with nothing ticked.
            selectedItems.clear();

            //全部设置为unselect
            for (EveryBigSmileExpression item : adapter.getData()) {
                item.setSelected(false);
            }

            recyclerView.setPullRefreshEnabled(true);

        }

    }

    /**
     * Enables both actions and shows the count in the delete label only when something is
     * selected. With three selected the label ends in (3), and with none both buttons are disabled
     * at half opacity.
     */
    public  void updateBottomText(){
        if (selectedItems.size() == 0) {//没有则显示默认语句
            deleteButton.setText("删除");
            removeButton.setEnabled(false);
            deleteButton.setEnabled(false);
            removeButton.setAlpha(0.5f);
            deleteButton.setAlpha(0.5f);

        } else {
            removeButton.setEnabled(true);
            deleteButton.setEnabled(true);
            removeButton.setAlpha(1f);
            deleteButton.setAlpha(1f);
            deleteButton.setText("删除(" + selectedItems.size() + ")");
        }
    }

    /**
     * After the normal back handling, a pending MapNavigator callback is sent a fixed string once
     * and then cleared, so it fires only for this exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (MapNavigator.Companion.getCallback() != null) {
            MapNavigator.Companion.getCallback().getData("refrish");
            MapNavigator.Companion.setCallback(null);
        }
    }
}
