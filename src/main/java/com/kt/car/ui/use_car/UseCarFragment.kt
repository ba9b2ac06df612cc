/*
 * Shows the vehicle-use notice list in a two-column grid and opens a notice's detail screen when a
 * cell is tapped. The fragment's own UseCarViewModel fetches the list, and the observer replaces
 * the adapter's data with each list it receives. A tap passes the notice's id and name to
 * UserCarNoticeDetailsActivity as extras.
 */
package com.kt.car.ui.use_car

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.kt.car.databinding.FragmentUseCarBinding
import com.kt.car.mode.NoticeList

/**
 * 车辆使用的界面
 */
class UseCarFragment: Fragment() {

    private lateinit var useCarBinding: FragmentUseCarBinding
    private lateinit var useCarViewModel: UseCarViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        useCarViewModel = ViewModelProvider(this).get(UseCarViewModel::class.java)
        useCarBinding = FragmentUseCarBinding.inflate(inflater, container, false)
        return useCarBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useCarBinding.noticeList.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        val noticeListAdapter = UseCarNoticeAdapter()
        useCarBinding.noticeList.adapter = noticeListAdapter
        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed, even
        // though the fragment itself may live on.
        useCarViewModel.noticeList.observe(viewLifecycleOwner) {
            noticeListAdapter.data = it.toMutableList()
            noticeListAdapter.notifyDataSetChanged()
        }

        // Called after the observer is set up, so the result reaches the adapter; it runs again on
        // every view creation.
        useCarViewModel.getNoticeList()

        noticeListAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) ?: return@setOnItemClickListener
            // Casting in place makes bean a NoticeList for the lines below; any other item type
            // throws here.
            bean as NoticeList
            val intent = Intent(activity, UserCarNoticeDetailsActivity::class.java)
            intent.putExtra(UserCarNoticeDetailsActivity.KEY_ID, bean.id)
            intent.putExtra(UserCarNoticeDetailsActivity.KEY_TITLE, bean.name)
            startActivity(intent)
        }
    }
}
