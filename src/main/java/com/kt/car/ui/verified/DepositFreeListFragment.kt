package com.kt.car.ui.verified

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kt.car.R
import com.kt.car.databinding.FragmentOrderListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * mType is the type filter; "" lists every type and also drives the total amount. It is kept in
 * the arguments, so the fragment the system rebuilds lists the same type.
 */
class DepositFreeListFragment(): Fragment() {

    constructor(type: String) : this() {
        arguments = Bundle().apply { putString("type", type) }
    }

    private val mType get() = requireArguments().getString("type")!!

    private lateinit var depositFreeViewMode: DepositFreeViewMode
    private lateinit var binding: FragmentOrderListBinding
    private var pageNumber: Int = 1

    interface TotalAmountListener {
        fun setTotalAmount(amount: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderListBinding.inflate(inflater, container, false)
        depositFreeViewMode = ViewModelProvider(this).get(DepositFreeViewMode::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val refreshLayout =
            binding.root.findViewById<SmartRefreshLayout>(R.id.order_list_refresh_layout)
        val recyclerView =
            binding.root.findViewById<RecyclerView>(R.id.order_list_rcy)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = DepositFreeListAdapter()

        recyclerView.adapter = adapter


        // Each emission holds every loaded page and replaces the whole list.
        depositFreeViewMode.orderList.observe(viewLifecycleOwner) {
            if (pageNumber == 1) refreshLayout.resetNoMoreData()
            refreshLayout.finishRefresh(true)
            // When the last page brings fewer than 200 items, paging is marked as finished and
            // load-more stops.
            refreshLayout.finishLoadMore(0, true, it.size < pageNumber * 200)
            adapter.data = it.toMutableList()
            adapter.notifyDataSetChanged()

            // Only the unfiltered tab reports the total, so other tabs cannot overwrite it.
            if (mType == "") {
                // Sums every loaded item whatever its review status, e.g. 100 + 250 gives 350.
                var totalAmount = 0
                it.forEach { item->
                    totalAmount += item.amount
                }
                // The host activity must be DepositFreeActivity, or this cast throws.
                val listener = context as DepositFreeActivity
                listener.setTotalAmount(totalAmount)
            }
        }

        //页面刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNumber = 1
                depositFreeViewMode.getFreeList(mType, pageNumber)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNumber++

                depositFreeViewMode.getFreeList(mType, pageNumber)
            }

        })

        // Loads the first page as soon as the view exists, also when the pager rebuilds the view.
        pageNumber = 1
        depositFreeViewMode.getFreeList(mType, pageNumber)
    }

}
