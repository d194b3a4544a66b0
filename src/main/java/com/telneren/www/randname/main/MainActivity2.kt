/*
 * Sets up the main screen. On creation it binds the home layout, loads the saved group and name
 * lists from preferences as JSON, and wires four buttons to one click handler. It also asks for a
 * messaging token. Every click goes through the companion's onViewClick, which reads this
 * activity's binding and nameList, so the binding and initData have to be done before any button
 * can be pressed. On first launch, a default group is written back to preferences.
 */
package com.telneren.www.randname.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.fasterxml.jackson.databind.type.TypeFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.telneren.www.randname.R
import com.telneren.www.randname.SplashActivity
import com.telneren.www.randname.addname.NameAdapter
import com.telneren.www.randname.base.BaseActivity
import com.telneren.www.randname.common.prefs.NamePrefs
import com.telneren.www.randname.databinding.FragmentHome2Binding
import com.telneren.www.randname.home.MenuBottomSheetDialogFragment
import com.telneren.www.randname.model.GroupMO
import com.telneren.www.randname.model.NameMO
import com.telneren.www.randname.util.BuildConfigUtil
import com.telneren.www.randname.util.JacksonFactory
import com.telneren.www.randname.util.LogUtil
import com.telneren.www.randname.util.Util
import com.telneren.www.randname.vco.DrawerVCO

class MainActivity2 : BaseActivity() {

    /**
     * Assigned in onCreate. onViewClick reads editName through this field, so touching it before
     * the bind call throws.
     */
    private lateinit var binding: FragmentHome2Binding

    private var drawerVCO: DrawerVCO? = null

    private var nameAdapter: NameAdapter? = null

    /**
     * Starts as an empty list so a default group can be appended to it. When preferences hold
     * JSON, the parsed list replaces it.
     */
    private var groupList: MutableList<GroupMO>? = arrayListOf()

    /**
     * Stays as the empty initial list when no names are saved. The draw-lot branch then sees a
     * size of 0.
     */
    private var nameList: MutableList<NameMO>? = arrayListOf()

    // init admob.
    private fun initAdmob() {
        MobileAds.initialize(activity)
    }

    // init data
    private fun initData() {

        // An empty stored string means nothing has been saved yet. A group with id 0 is added and
        // persisted, so the next launch takes the else branch and parses that JSON.
        if (TextUtils.isEmpty(NamePrefs.getGroupList(activity))) {
            groupList?.add(GroupMO(0, "기본그룹", null))
            NamePrefs.setGroupList(activity, JacksonFactory.create().toJson(groupList))

        } else {
            // The element type is given to Jackson as an explicit collection type because the
            // generic argument is erased at runtime.
            groupList = JacksonFactory.create().fromJson<MutableList<GroupMO>>(
                NamePrefs.getGroupList(activity),
                TypeFactory.defaultInstance().constructCollectionType(List::class.java, GroupMO::class.java)
            )
        }

        if (!TextUtils.isEmpty(NamePrefs.getNameList(activity))) {
            nameList = JacksonFactory.create().fromJson<MutableList<NameMO>>(
                NamePrefs.getNameList(activity),
                TypeFactory.defaultInstance().constructCollectionType(List::class.java, NameMO::class.java)
            )
        }

        LogUtil.e("APP_DEBUG", "groupList : $groupList")
        LogUtil.e("APP_DEBUG", "nameList : $nameList")
    }

    // init drawer layout view.
    private fun initDrawerLayout() {
        // also hands back the same DrawerVCO after bindView, so the field holds an instance that
        // is already bound.
        drawerVCO = DrawerVCO().also {
            it.bindView(activity)
        }
    }

    // init all resources.
    private fun initResources() {
        initAdmob()
        initDrawerLayout()

        initListView()

        // One listener serves all four ids and forwards to onViewClick with this activity. The
        // when block there chooses the action by id.
        Util.onClick(activity, intArrayOf(
            R.id.btnGroupList, R.id.btnAddName, R.id.btnMenu, R.id.btnDrawLot
        ), View.OnClickListener { view -> onViewClick(this, view) })
    }

    // init ListView
    private fun initListView() {
    }



    private fun setAdMob(adView: AdView) {
        val adRequest = AdRequest.Builder()

        BuildConfigUtil.isRelease()
        adView.loadAd(adRequest.build())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main2)
        // Bound to the home layout that activity_main2 shows, so its fields are the ones on screen.
        binding = FragmentHome2Binding.bind(findViewById<View>(R.id.layoutHome)!!)

        Util.newActivity(activity, SplashActivity::class.java).start()

        // Runs before initResources, so the lists are loaded before any click listener is
        // attached.
        initData()
        initResources()

        // The token arrives asynchronously, after onCreate returns. A failed task just returns,
        // and a successful one only logs the token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object: OnCompleteListener<String> {
            override fun onComplete(task: Task<String>) {
                if (!task.isSuccessful) {
                    return
                }

                // Get new FCM registration token
                val newToken = task.result

                LogUtil.e("APP_DEBUG", "newToken : ${newToken ?: ""}")
            }

        })
    }


    companion object {
        @JvmStatic
        fun onViewClick(activity: MainActivity2, view: View?) {

            // A null view gives a null id, which matches no branch, so nothing happens.
            when (view?.id) {
                R.id.btnAddName -> {
                    // Blank input shows a prompt and stops there.
                    if (TextUtils.isEmpty(activity.binding.editName.text.toString())) {
                        Toast.makeText(activity.activity, "이름을 입력 후 '추가'버튼을 눌러 주세요.", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                R.id.btnGroupList -> {
                    Toast.makeText(activity.activity, "그룹리스트", Toast.LENGTH_SHORT).show()
                }
                R.id.btnDrawLot -> {
                    val count = activity.nameList?.size

                    // No saved names gives an empty list, so count is 0, the warning toast is
                    // shown, and the method returns.
                    if (count!! <= 0) {
                        Toast.makeText(activity.activity, "추첨할 이름이 존재하지 않습니다.", Toast.LENGTH_SHORT).show()
                        return
                    }
                    Toast.makeText(activity.activity, "ㅋㅋㅋ", Toast.LENGTH_SHORT).show()
                }
                R.id.btnMenu -> {
                    val menuBottomSheetDialogFragment = MenuBottomSheetDialogFragment()
                    // The sheet is shown through a new fragment transaction under the tag "menu".
                    menuBottomSheetDialogFragment.show(activity.supportFragmentManager.beginTransaction(), "menu")
                }
            }
        }
    }
}
