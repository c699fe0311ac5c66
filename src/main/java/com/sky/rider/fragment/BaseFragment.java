/*
 * Gives subclasses showMsg, which shows text through ToolUtil.ToastShow; call it only while
 * attached, because getActivity() is null otherwise.
 */
package com.sky.rider.fragment;

import android.support.v4.app.Fragment;

import com.sky.rider.util.ToolUtil;

public class BaseFragment extends Fragment {

    public void showMsg(String st){
        ToolUtil.ToastShow(getActivity().getApplicationContext(),st);
    }

}
