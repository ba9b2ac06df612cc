/*
 * Holds the address screens' state as LiveData for observers: a province, city and area picker
 * model parsed from a bundled JSON asset, the user's saved addresses, results of create and update
 * calls, and a reverse-geocoded location. Each server call reads the access token from MMKV, wraps
 * its payload in BaseRequest and sends it through NetClient. Create and update post to the same
 * result LiveData. Every result is published with postValue, so it can be set from background
 * coroutines.
 */
package com.kt.car.ui.address

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.kt.car.mode.AddressRequest
import com.kt.car.mode.AddressResponse
import com.kt.car.mode.AddressSelectMode
import com.kt.car.mode.BaseRequest
import com.kt.car.mode.LocationResult
import com.kt.car.mode.ProvinceJsonBean
import com.kt.car.mode.UpdateAddressRequest
import com.kt.car.network.NetClient
import com.kt.car.network.NetErrorHandler
import com.kt.car.network.launch
import com.kt.car.utils.GsonUtils
import com.kt.car.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressViewMode : ViewModel() {

    val addressSelectMode = MutableLiveData<AddressSelectMode>()

    val updateAddressResult = MutableLiveData<String>()
    val addressList = MutableLiveData<ArrayList<AddressResponse>>()

    val detailsAddress = MutableLiveData<LocationResult>()

    /**
     * 从 assets 中的 province.json 解析省市区数据
     */
    fun parseProvince(){
        // Parsing the asset runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val typeToken = object : TypeToken<List<ProvinceJsonBean>>() {}.type
            val areaList = GsonUtils.parseAssets<List<ProvinceJsonBean>>("province.json",typeToken)
            // If parsing yields null or an empty list, nothing is posted and observers keep their
            // previous value.
            if(!areaList.isNullOrEmpty()){
                // The three lists are index-aligned: cityNameList[i] holds the city names of
                // province i, and areaAreasList[i][j] the areas of city j in province i. For
                // example, provinces with 3 and 1 cities give sizes 2 and [3, 1].
                val cityNameList = ArrayList<ArrayList<String>>()
                val areaAreasList = ArrayList<ArrayList<ArrayList<String>>>()
                areaList.forEach {  province->
                    val cityNames = ArrayList<String>()
                    val areaListSecondItem = ArrayList<ArrayList<String>>()

                    province.cityList.forEach { city->
                        cityNames.add(city.name)
                        val list = ArrayList<String>()
                        // Each city's areas are copied into a fresh ArrayList so that the nested
                        // list types match the picker model.
                        list.addAll(city.area)
                        areaListSecondItem.add(list)
                    }
                    cityNameList.add(cityNames)
                    areaAreasList.add(areaListSecondItem)
                }
                addressSelectMode.postValue(AddressSelectMode(areaList,cityNameList,areaAreasList))
            }
        }
    }

    fun loadAddressList(){
        // The token and user id are read from MMKV on every call, so a new login is used without
        // recreating this view model.
        launch({
            NetClient.apiService.
            getAddressList(MMKVUtils.getStr("access_token"),
                BaseRequest(AddressRequest(MMKVUtils.getStr("user_id"))).toRequestBody())
        },{
            addressList.postValue(it)
        })
    }

    fun addAddress(updateAddressRequest: UpdateAddressRequest){
        launch ({
            NetClient.apiService.createAddress(MMKVUtils.getStr("access_token"),
                BaseRequest(updateAddressRequest).toRequestBody())
        },{
            // updateAddress posts to this same LiveData, so an observer cannot tell which call a
            // value came from.
            updateAddressResult.postValue(it)
        })
    }

    fun updateAddress(updateAddressRequest: UpdateAddressRequest){
        launch ({
            NetClient.apiService.updateAddress(MMKVUtils.getStr("access_token"),
                BaseRequest(updateAddressRequest).toRequestBody())
        },{
            updateAddressResult.postValue(it)
        })
    }

    fun getLocation(lat:Double,lon:Double){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The coordinates are joined as "lat,lon". For example, 31.2 and 121.5 give
                // "31.2,121.5".
                val location = "$lat,$lon"
                Log.i("locdev",location)
                val response = NetClient.apiService.getLocation(location)
                // Any status other than "OK" posts nothing and raises no error.
                if(response.status == "OK")
                    detailsAddress.postValue(response.result)
            }catch (e:Exception){
                // The error handler runs on the main dispatcher, unlike the request above it.
                withContext(Dispatchers.Main){
                    NetErrorHandler.errorHandle(e)
                }
            }
        }
    }
}
