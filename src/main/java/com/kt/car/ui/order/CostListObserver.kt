/*
 * Observes a list of additional costs and shows it in the cost adapter. When a car is present, it
 * adds every cost marked as needed to the activity's selected costs and then asks the activity to
 * recalculate the price.
 */
package com.kt.car.ui.order

import androidx.lifecycle.Observer
import com.kt.car.mode.AddCosts
import com.kt.car.mode.CarInfo
import com.kt.car.mode.OrderAdditionalCostInfo

class CostListObserver<T>(val adapter: OrderCostAdapter, val carInfo: CarInfo?,val activity: PlaceOrderActivity) :
    Observer<T> {
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun onChanged(t: T) {
        // The unchecked cast accepts any T. A null list skips everything, including the price
        // calculation.
        val list = t as MutableList<OrderAdditionalCostInfo>?
        list?.let {
            adapter.data = it
            adapter.notifyDataSetChanged()
            carInfo?.run {
                //设置需要勾选选项
                for (info in list) {
                    if (info.need) {
                        val costs = AddCosts(info.name, info.costDescribe, info.price, info.type)
                        activity.addCostList.add(costs)
                    }
                }
                activity.calculatePrice(list)
            }
        }
    }


}
