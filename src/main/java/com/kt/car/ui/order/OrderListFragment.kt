/*
 * Shows one category of orders as a pull-to-refresh, paged list through a fragment-scoped
 * PlaceOrderViewMode. Each request passes pageNumber and mType to getOrderList, and the orderList
 * observer replaces the rows for page 1 or appends later pages. Row taps open PlaceOrderActivity
 * with the order. The cancel button asks for confirmation and then cancels, refunds or deletes,
 * depending on its label. Each change reported through updateOrderId reloads page 1. The refresh,
 * load-more and update paths all share pageNumber, so it must be set before each request.
 */
package com.kt.car.ui.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kt.car.R
import com.kt.car.databinding.FragmentOrderListBinding
import com.kt.car.mode.CancelOrderItemMode
import com.kt.car.mode.DelOrderItemMode
import com.kt.car.mode.RefundOrderItemMode
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * mType is sent with every list request, so each instance shows one order category. It is kept
 * in the arguments, so the fragment the system rebuilds shows the same category.
 */
class OrderListFragment() : Fragment() {
    private lateinit var binding: FragmentOrderListBinding
    lateinit var placeOrderViewMode: PlaceOrderViewMode

    constructor(type: String) : this() {
        arguments = Bundle().apply { putString("type", type) }
    }

    /**
     * Holds the page of the latest request; the orderList observer reads it to decide between
     * replacing and appending.
     */
    var pageNumber = 1
    /**
     * Throws if the fragment has no arguments or no "type" entry.
     */
    val mType get() = requireArguments().getString("type")!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentOrderListBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model outlives view rebuilds and each category's
        // fragment keeps its own list and request state.
        placeOrderViewMode = ViewModelProvider(this)[PlaceOrderViewMode::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = binding.root.findViewById<SmartRefreshLayout>(R.id.order_list_refresh_layout)

        val orderRecyclerView = binding.root.findViewById<RecyclerView>(R.id.order_list_rcy)
        orderRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = OrderListAdapter()
        orderRecyclerView.adapter = adapter


        // Page 1 replaces the rows; later pages are appended.
        placeOrderViewMode.orderList.observe(viewLifecycleOwner){
            // After a refresh, this clears the no-more-data flag left by an earlier short page, so
            // load-more works again.
            if (pageNumber == 1) refreshLayout.resetNoMoreData()
            refreshLayout.finishRefresh(true)
            // A page shorter than 20 marks the end: 20 rows leave load-more enabled, while 7 rows
            // turn it off.
            refreshLayout.finishLoadMore(0, true, it.size < 20) // 每页20条数据
            if (pageNumber == 1) adapter.data.clear()
            adapter.data.addAll(it)
            adapter.notifyDataSetChanged()
        }
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                adapter.data.clear()
                pageNumber = 1
                placeOrderViewMode.getOrderList(pageNumber,mType)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter advances before the request, so the observer appends the response
                // instead of replacing the rows.
                pageNumber++
                placeOrderViewMode.getOrderList(pageNumber,mType)
            }
        })

        adapter.setOnItemClickListener { _, _, position ->

            val mode = adapter.getItem(position)
            val intent = Intent(context,PlaceOrderActivity::class.java)
            intent.putExtra("order_data",mode)
            startActivity(intent)
        }
        // After an order changes, the list is reloaded from page 1 with the same type.
        placeOrderViewMode.updateOrderId.observe(viewLifecycleOwner){
            // Resetting to 1 makes the observer replace the rows instead of appending.
            pageNumber = 1
            placeOrderViewMode.getOrderList(pageNumber,mType)//刷新页面
        }
        adapter.setOnItemChildClickListener { _,view,position ->
            val data = adapter.getItem(position)
            if (view.id == R.id.item_order_cancel){


                // The action is chosen from the label that OrderListAdapter.convert set for the
                // row's status, so these strings must match that method's strings.
                val text = view.findViewById<TextView>(R.id.item_order_cancel).text.toString()
                when(text.trim()){
                    "取消订单" ->{
                        // With no attached activity the builder is null and no dialog appears.
                        val builder = activity?.let { AlertDialog.Builder(it) }
                        // The button labelled 取消 only closes the dialog. The one labelled 确认 sends
                        // the cancel request with status "9", the code the adapter labels 已取消.
                        builder?.setTitle("提示")
                            ?.setMessage("您确定要取消订单信息吗？")?.setPositiveButton("取消"){_,_->

                            }
                            ?.setNegativeButton("确认"){_,_->
                                placeOrderViewMode.cancelOrder(CancelOrderItemMode(data.id.toString(),"9"))
                            }
                            ?.show()
                    }
                    "退款" -> {
                        val builder = activity?.let { AlertDialog.Builder(it) }
                        // Confirming submits a refund request that carries only the order id.
                        builder?.setTitle("提示")
                            ?.setMessage("您确定要退款吗？")?.setPositiveButton("取消"){_,_->

                            }
                            ?.setNegativeButton("确认"){_,_->
                                placeOrderViewMode.refundOrder(RefundOrderItemMode(data.id.toString()))//提交退款申请
                            }
                            ?.show()
                    }
                    "删除订单" -> {
                        val builder = activity?.let { AlertDialog.Builder(it) }
                        // Confirming sends a delete request with the order id and a false flag.
                        builder?.setTitle("提示")
                            ?.setMessage("您确定要删除订单信息吗？")?.setPositiveButton("取消"){_,_->

                            }
                            ?.setNegativeButton("确认"){_,_->
                                placeOrderViewMode.delOrder(DelOrderItemMode(data.id.toString(),false))
                            }
                            ?.show()
                    }
                }
            }else{
                // Only the continue button reaches this branch, since it is the only other
                // registered child id; it opens the same detail screen as a row tap.
                val mode = adapter.getItem(position)
                val intent = Intent(context,PlaceOrderActivity::class.java)
                intent.putExtra("order_data",mode)
                startActivity(intent)
            }
        }
        // The initial load is page 1 for this fragment's type, also when the pager rebuilds the view.
        pageNumber = 1
        placeOrderViewMode.getOrderList(pageNumber,mType)
    }



}
