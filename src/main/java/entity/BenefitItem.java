/*
 * Works as a plain holder read by a multi-type list adapter. The type is fixed at construction and
 * chooses the row's layout, and the setters attach the response bean that row shows. Nothing
 * checks that a bean matches the type, and any bean never set stays null.
 */
package entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dornevia.duanju.http.api.BalanceApi;
import com.dornevia.duanju.http.api.CheckInListApi;
import com.dornevia.duanju.http.api.TaskListApi;
import com.dornevia.duanju.http.api.WelfareTaskListApi;

/**
 * One row of the welfare list. itemType 1 is the head row (check-in or balance), 2 the new-user
 * task group, 3 any other task group.
 */
public class BenefitItem implements MultiItemEntity {

    /**
     * Returned by getItemType, which the multi-item adapter uses to pick the row view. It is
     * final, so a row never changes type.
     */
    private final int itemType;

    private CheckInListApi.Bean signInfo;

    private WelfareTaskListApi.Bean welfareGroup;

    private BalanceApi.Bean balanceBean;

    private TaskListApi.Bean taskCategory;

    public BenefitItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Overloaded by parameter type: a CheckInListApi.Bean fills signInfo and a
     * WelfareTaskListApi.Bean fills welfareGroup. Each setter writes only its own field, so
     * earlier beans stay set.
     */
    public void setData(CheckInListApi.Bean signInfo) {
        this.signInfo = signInfo;
    }

    public void setData(WelfareTaskListApi.Bean welfareGroup) {
        this.welfareGroup = welfareGroup;
    }

    public CheckInListApi.Bean getSignInfo() {
        return signInfo;
    }

    public WelfareTaskListApi.Bean getWelfareGroup() {
        return welfareGroup;
    }

    public void setBalanceBean(BalanceApi.Bean balanceBean) {
        this.balanceBean = balanceBean;
    }

    public BalanceApi.Bean getBalanceBean() {
        return balanceBean;
    }

    public void setTaskBean(TaskListApi.Bean taskCategory) {
        this.taskCategory = taskCategory;
    }

    public TaskListApi.Bean getTaskCategory() {
        return taskCategory;
    }
}
