/*
 * Shows a form for one shipping address that either creates a new entry or edits the one passed
 * in, depending on the "type" extra. initView parses the bundled city.json for the province, city
 * and district picker. A background thread then flattens it into three parallel lists, indexed by
 * province, then city, then district. Picking a region fills the three region ids and the combined
 * region text. The submit button checks the text fields, posts them with the ids and the default
 * flag to the address endpoint, and closes the screen on success.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;
import com.torteren.secondmoveliveproject.bean.CityinfoBean;
import com.torteren.secondmoveliveproject.utils.JsonFileUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.linwg.org.lib.LCardView;

public class AddAddressActivity extends BaseActivity {



    @BindView(R.id.text_add)
    TextView text_add;
    @BindView(R.id.edit_Receiver)
    EditText editReceiver;
    @BindView(R.id.edit_telphone)
    EditText editTelphone;
    @BindView(R.id.edit_address)
    TextView edit_address;
    @BindView(R.id.edit_indoaddress)
    EditText editIndoaddress;
    @BindView(R.id.ll_bootom)
    LCardView llBootom;
    /**
     * receiver, mobile and address hold the values loaded from the edited entry or read back from
     * the inputs at submit time; they are not updated while the user types.
     */
    private String receiver;
    private String mobile;
    private String address;
    /**
     * Region text shown in edit_address: the province, city and district names joined with no
     * separator, so picks named "A", "B" and "C" give "ABC". It is only displayed and is never
     * sent.
     */
    String fullAddress;
    @BindView(R.id.checkbox)
    CheckBox checkbox;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the activity's content, so binding has to come before
        // initView, which uses checkbox and the text fields straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        // The checkbox sets the default flag sent on submit: checked maps to "1" and unchecked to
        // "2", which matches the field's initial "2".
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    status = "1";
                }else{
                    status = "2";
                }
            }
        });
        // Only the exact string "update" selects edit mode. Any other type, such as the "ADD" sent
        // by the address list, leaves the form blank with the default region ids.
        if(getIntent().getStringExtra("type").equals("update")){
            //更新信息
            text_add.setText("修改信息");
            // The ids are copied as strings, so a user who submits without reopening the picker
            // resends the entry's current province, city and district.
            AddressinfoBean addressinfoBean=(AddressinfoBean)getIntent().getSerializableExtra("bean");
            receiver = addressinfoBean.getReceiver();
            mobile = addressinfoBean.getMobile();
            address = addressinfoBean.getAddress();
            provinceId = String.valueOf(addressinfoBean.getProvinceId());
            cityId = String.valueOf(addressinfoBean.getCityId());
            townId = String.valueOf(addressinfoBean.getTownId());
            // Checking the box fires the listener above, which sets status to "1". Setting false
            // on an already unchecked box fires nothing, but status already starts at "2".
            if(addressinfoBean.getStatus()== 1){
                checkbox.setChecked(true);
            }else{
                checkbox.setChecked(false);
            }
            editReceiver.setText(receiver);

            editTelphone.setText(mobile);

            editIndoaddress.setText(address);

            fullAddress =   addressinfoBean.getProvince().getName() + addressinfoBean.getCity().getName() + addressinfoBean.getTown().getName();

            // The entry id is kept only for edit mode, where submit adds it to the request.
            id=String.valueOf(addressinfoBean.getId());
            edit_address.setText(fullAddress);
        }
        //解析1级省份
        String json= JsonFileUtils.getJson("city.json", this);
        // The TypeToken passes the generic list type to Gson, so the JSON array becomes a List of
        // CityinfoBean rather than raw maps.
        Type type = new TypeToken<List<CityinfoBean>>() {
        }.getType();
        Gson gson = new Gson();
        List<CityinfoBean> list = gson.fromJson(json, type);
        // loadThread is an instance field, so this guard only stops a second start within the same
        // activity instance.
        if (loadThread == null) {
            loadThread = new Thread(new Runnable(){
                @Override
                public void run() {
                    // For each province the loop builds one list of its cities and, for each city,
                    // a copy of its district list. This keeps the indexes aligned:
                    // cities.get(p).get(c) and districts.get(p).get(c) describe the same city, and
                    // the picker depends on that.
                    provinces.addAll(list);
                    for(int provinceIndex=0;provinceIndex<provinces.size();provinceIndex++){
                        ArrayList<CityinfoBean> clist=new ArrayList<>();
                        ArrayList<ArrayList<CityinfoBean>> dlist=new ArrayList<>();
                        for(int cityIndex=0;cityIndex<provinces.get(provinceIndex).getList().size();cityIndex++){
                            clist.add(provinces.get(provinceIndex).getList().get(cityIndex));
                            ArrayList<CityinfoBean> towns = new ArrayList<>();
                            towns.addAll(provinces.get(provinceIndex).getList().get(cityIndex).getList());
                            dlist.add(towns);
                        }
                        // A province with no cities gets a single placeholder city, so the second
                        // picker column is never empty for it.
                        if(clist.size()==0){
                            CityinfoBean placeholderCity=new CityinfoBean();
                            placeholderCity.setText("辖区");
                            clist.add(placeholderCity);
                        }
                        // If the province had no cities, dlist is still empty here and receives
                        // clist itself, so the placeholder is also its only district. A province
                        // with zero cities ends with cities = [placeholder] and districts =
                        // [[placeholder]].
                        if(dlist.size()==0){
                            dlist.add(clist);
                        }
                        cities.add(clist);
                        districts.add(dlist);
                    }

                    // Message 2 is handled on the main thread, where it marks the city data as
                    // loaded.
                    mHandler.sendEmptyMessage(2);
                }
            });
            loadThread.start();
        }

    }

    @Override
    public void initData() {
        mHandler.sendEmptyMessage(1);
    }



    /**
     * Filled by the load thread and read by the picker; once loading ends, all three outer lists
     * hold one entry per province.
     */
    List<CityinfoBean> provinces = new ArrayList<>();
    ArrayList<ArrayList<CityinfoBean>> cities  = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<CityinfoBean>>> districts = new ArrayList<>();

    /**
     * The handler is created on the main thread while the activity is constructed, so its callback
     * runs there.
     */
    Handler mHandler = new Handler(new AddAddressActivity.MyHandlerCallback());
    /**
     * Static, so once set it stays true for later instances in the same process.
     */
    private static boolean cityDataLoaded = false;
    private Thread loadThread;

    private class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    cityDataLoaded = true;
                    break;
            }
            return false;
        }
    }
    /**
     * Default region ids, used when a new address is submitted without opening the picker.
     */
    String provinceId ="110000";
    String cityId="110100";
    String townId="110101";
    private String status="2";
    /**
     * Stays null in add mode, where no id is sent.
     */
    private String id=null;
    @OnClick({R.id.choose_city, R.id.ll_bootom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_city:
                // options1 to options3 are the selected positions in the province, city and
                // district columns, and they index the three lists directly.
                OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {

                        //返回的分别是三个级别的选中位置
                        String opt1tx = provinces.size() > 0 ?
                                provinces.get(options1).getPickerViewText()
                                : "";

                        // Each level falls back to an empty string when its list is empty; an
                        // empty provinces list, for example, yields "" for the text and the id at
                        // every level.
                        String opt2tx = cities.size() > 0
                                && cities.get(options1).size() > 0 ?
                                cities.get(options1).get(options2).getText()
                                : "";

                        String opt3tx = cities.size() > 0
                                && districts.get(options1).size() > 0
                                && districts.get(options1).get(options2).size() > 0 ?
                                districts.get(options1).get(options2).get(options3).getText()
                                : "";

                        // The ids come from the same positions as the text, so the region shown
                        // and the ids submitted match.
                        provinceId=provinces.size() > 0 ?String.valueOf(provinces.get(options1).getValue()) : "";
                        cityId=cities.size() > 0
                                && cities.get(options1).size() > 0 ?
                                String.valueOf(cities.get(options1).get(options2).getValue())
                                : "";
                        townId=cities.size() > 0
                                && districts.get(options1).size() > 0
                                && districts.get(options1).get(options2).size() > 0 ?
                                String.valueOf(districts.get(options1).get(options2).get(options3).getValue())
                                : "";
                        fullAddress=opt1tx+opt2tx+opt3tx;

                        edit_address.setText(fullAddress);
                    }
                });
                // The options are set directly on mPickerOptions, and the picker view is then
                // built from them.
                builder.mPickerOptions.textContentTitle = "城市选择";
                builder.mPickerOptions.dividerColor = Color.BLACK;
                builder.mPickerOptions.textColorCancel = getResources().getColor(R.color.textColor);
                builder.mPickerOptions.textColorConfirm = getResources().getColor(R.color.textColor);
                builder.mPickerOptions.textColorCenter = Color.BLACK;
                builder.mPickerOptions.textSizeContent = 20;
                OptionsPickerView pvOptions = new OptionsPickerView<>(builder.mPickerOptions);
                // The three nested lists are passed together so the library can update the lower
                // columns when a higher one changes.
                pvOptions.setPicker(provinces, cities, districts);
                pvOptions.show();

                break;
            case R.id.ll_bootom:
                // The inputs are read only at submit. Checks run in the order name, mobile,
                // detailed address, and the first empty one shows a toast and stops without a
                // request.
                receiver = editReceiver.getText().toString();
                mobile = editTelphone.getText().toString();
                address = editIndoaddress.getText().toString();
                if (TextUtils.isEmpty(receiver)) {
                    ToastUtil.toastShortMessage("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.toastShortMessage("请输入收货人手机号");
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    ToastUtil.toastShortMessage("请输入收货人详细地址");
                    return;
                }
                // The loading dialog is dismissed in both callbacks below.
                showLoading();
                Map<String,String> params=new HashMap<>();
                // Add and edit share one endpoint; the request differs only by the id parameter
                // added in edit mode.
                params.put("access_token", userDataBean.token);
                params.put("receiver",receiver);
                params.put("address",address);
                params.put("mobile",mobile);
                params.put("provinceId",provinceId);
                params.put("cityId",cityId);
                params.put("townId",townId);
                params.put("status",status);
                if(getIntent().getStringExtra("type").equals("update")){
                    params.put("id",id);
                }

                EasyHttp.post(BaseNetWorkAllApi.APP_ADD_ADDRESS)
                        .params(params)
                        .execute(new SimpleCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                dismissDialog();
                                if(getIntent().getStringExtra("type").equals("update")){
                                    ToastUtil.toastShortMessage("修改地址成功");
                                }else{
                                    ToastUtil.toastShortMessage("添加地址成功");
                                }
                                // Closing returns to the previous screen; the address list reloads
                                // in its onResume, so the change appears there.
                                finish();
                            }

                            @Override
                            public void onError(ApiException e) {
                                // On failure the form stays open with its contents, so the user
                                // can retry.
                                dismissDialog();
                                ToastUtil.toastShortMessage(e.getMessage());
                            }
                        });
                break;
        }
    }


    /**
     * Uses the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
     * for startActivity. The bean is passed as a Serializable extra and read back only in edit
     * mode.
     */
    public static void launch(String type,AddressinfoBean bean) {
        Intent intent = new Intent(BaseAppLication.getAppContext(), AddAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type",type);
        intent.putExtra("bean",bean);
        BaseAppLication.getAppContext().startActivity(intent);
    }

}
