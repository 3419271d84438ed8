/*
 * Lets a user file a complaint, or view their existing complaint and its reply, and sends new
 * complaints with any picked images or videos. On start, loadComplaintDetail fetches the complaint
 * types and the user's complaint, and the answer decides whether the detail view or the form is
 * shown. In the form, choosing a type sets complaintTypeCode; code 2 also requires selected orders
 * and media before submit. Submit either posts the text at once or runs uploadMediaAndSubmit. That
 * method gets temporary storage credentials, uploads each file on its own thread, waits on a latch
 * and then calls submitComplaint, which ends in postComplaint. The fields hasImages,
 * selectedMedia, uploadedFiles, orders and orderIds carry state between these steps and the
 * popups.
 */
package com.dornevia.duanju.view.complain;

import com.volcengine.tos.model.object.PutObjectFromFileInput;
import com.volcengine.tos.model.object.PutObjectFromFileOutput;


import app.common.MmkvStore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.luck.picture.lib.entity.LocalMedia;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityComplainBinding;
import com.dornevia.duanju.http.api.ComplaintsApi;
import com.dornevia.duanju.http.api.FileInfo;
import com.dornevia.duanju.http.api.InquireComplainApi;
import com.dornevia.duanju.http.api.MyorderApi;
import com.dornevia.duanju.http.api.VerifyComplainApi;
import com.dornevia.duanju.http.api.VolcanoApi;
import com.dornevia.duanju.utils.KeyboardWatcher;
import com.dornevia.duanju.view.complain.viewmodel.ComplainVM;
import com.dornevia.duanju.view.custom.GridSpacingItemDecoration;

import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.ViewUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.volcengine.tos.TOSV2;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.lxj.xpopup.XPopup;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 用户投诉页面
 */
public class ComplainActivity extends BaseVMActivity<ActivityComplainBinding, ComplainVM> {
    public static String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public String userId;
    /**
     * Attachments of the existing complaint, refilled by loadComplaintDetail and shown through
     * ComplainRepliedImageVideoAdapter.
     */
    public List replyFiles = new ArrayList<>();
    /**
     * Order ids rebuilt from orders by refreshOrderInfo; postComplaint sends them only in mode 1.
     */
    public List orderIds = new ArrayList<>();
    /**
     * FileInfo entries built during an upload run: "1" with the object path for an mp4 video, "0"
     * for anything else. The list is cleared at the start of each run, so a retry does not add
     * duplicates.
     */
    public List uploadedFiles = new ArrayList<>();
    /**
     * True only after a type with code 2 is chosen; it switches the submit click to the order
     * rules.
     */
    public boolean isOrderComplaint = false;
    /**
     * Set by any non-null picker result, even an empty one, so the non-order submit path checks
     * selectedMedia.size() again before uploading.
     */
    public boolean hasImages = false;
    /**
     * True from a started submit until keepFormForRetry resets it; read through isSubmitting().
     */
    public boolean isSubmitting = false;
    /**
     * Returns the orders field itself, not a copy, so the order popup, the submit check and
     * refreshOrderInfo all work on the same list.
     */
    public List getOrders() {
        return orders;
    }
    public List orders = new ArrayList<>();
    public List selectedOrders = new ArrayList<>(); // 用于记录已选订单
    /**
     * LocalMedia items from the picker; handed back to it as the preselected set and iterated to
     * build the uploads.
     */
    public ArrayList selectedMedia = new ArrayList<>();
    // 当前选择的投诉类型code
    public int complaintTypeCode=0;
    public ComplainTxtItemAdapter txtAdapter;//类型列表适配器
    public ArrayList complaintTypes;//类型列表
    public String complaintId;//投诉id，若有说明该用户来访过，
    public ComplainAddImageVideoAdapter imageAdapter;
    public boolean pendingFlag=false;
    public ArrayList orderItems = new ArrayList<>();
    public boolean uploadEnabled = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }


    /**
     * Sets up the three-column type grid, the touch and focus hooks that bring the inputs into
     * view, the keyboard spacer and the title bar fade.
     */
    @Override
    public void initView() {
        binding.rcvTypes.setLayoutManager(new GridLayoutManager(this, 3));
        complaintTypes = new ArrayList<>();
        txtAdapter = new ComplainTxtItemAdapter(complaintTypes);
        binding.rcvTypes.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(9.0F), false));
        binding.rcvTypes.setAdapter(txtAdapter);
        //焦点蒙层处理
        binding.etDescription.setOnTouchListener((v, event) -> ComplainActivity.this.onEditTouch(v, event));
        binding.etContext.setOnTouchListener((v, event) -> ComplainActivity.this.onContentTouch(v, event));
        binding.etDescription.setOnFocusChangeListener((v, hasFocus) -> ComplainActivity.this.onEditFocusChange(v, hasFocus));
        //键盘高度监听
        KeyboardWatcher.KeyboardListener onKeyboardListener = (keyboardVisible, keyboardHeight) -> {
            // When the keyboard is shown, bottomView grows to a quarter of the screen height, cut to an
            // int. When it is hidden, bottomView shrinks to 0.
            if (keyboardVisible) {
                //键盘弹出，变化布局
                ViewGroup.LayoutParams params = binding.bottomView.getLayoutParams();
                // Example: on a 2400 px tall screen the spacer becomes 600 px, which lets the
                // scroll view move the inputs above the keyboard.
                params.height = (int) (DensityUtils.getScreenHeight(ComplainActivity.this)/4 );
                binding.bottomView.setLayoutParams(params);

            }else {
                //键盘收起，变化布局
                ViewGroup.LayoutParams params = binding.bottomView.getLayoutParams();
                params.height = 0;
                binding.bottomView.setLayoutParams(params);
            }
        };
        KeyboardWatcher keyboardHeightObserver = new KeyboardWatcher(this, onKeyboardListener);

        // 根据滚动距离设置标题栏背景透明度
        binding.svParent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float dy = scrollY;
                // 根据滚动距离计算透明度，滚动30像素时完全不透明
                float alpha = Math.max(0, Math.min(dy / 30, 1));
                binding.titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, (int) (alpha * 255)));
            }
        });

    }
    /**
     * Does not consume the event. On finger up it posts ScrollToEditRunnable 200 ms later to bring
     * the contact field into view.
     */
    public final boolean onEditTouch(View v, MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 用户松手后延迟处理，避免与键盘动画冲突
            binding.svParent.postDelayed(new ScrollToEditRunnable(), 200);
        }
        return false;
    }
    /**
     * Works the same as onEditTouch, but for the complaint text field, scrolling to etContext.
     */
    public final boolean onContentTouch(View v, MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 用户松手后延迟处理，避免与键盘动画冲突
            binding.svParent.postDelayed(new ScrollToContentRunnable(), 200);
        }
        return false;
    }
    /**
     * Scrolls to the bottom edge of the contact field. onEditFocusChange runs it 300 ms after that
     * field gains focus.
     */
    public final void scrollToBottom(){
        // 滚动ScrollView到底部（确保编辑框在可视区域内）
        binding.svParent.smoothScrollTo(0, binding.etDescription.getBottom());
    }


    /**
     * Submit starts disabled, and only onComplaintTypeSelected enables it, so no submit runs
     * before a type is chosen. loadComplaintDetail is asynchronous, so the type list the listener
     * reads fills in later.
     */
    @Override
    public void initData() {
        binding.tvSubmit.setEnabled(false);
        userId = UserInfo.getUserId();
        loadComplaintDetail();
        bindTypeAdapterListener();
        //控制输入内容长度
        TextWatcher textWatcheredit = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // setText on the trimmed text calls this watcher again with exactly 150
                // characters, which fails the check and ends the recursion after one pass.
                // Example: pasting 160 characters keeps the first 150.
                if (s.length() > 150) {
                    String limitedText = s.toString().substring(0, 150);
                    binding.etContext.setText(limitedText);
                    // 将光标移动到文本末尾
                    binding.etContext.setSelection(150);
                }
            }
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etContext.addTextChangedListener(textWatcheredit);
         // 返回
        binding.titleBar.getImLeft().setOnClickListener(v -> { finish();});
        //提交按钮
        binding.tvSubmit.setOnClickListener(v -> {
                    Log.i("正在提交", "点击");
            if (isOrderComplaint) {
                //如果是充值问题
                if (orders != null && !Integer.valueOf(0).equals(orders.size())) {
                    //存在订单
                    if (hasImages) {
                        Log.i("正在提交", "有订单 有图片");
                        showLoading();
                        isSubmitting = true;
                        binding.tvSubmit.setEnabled(false);
                        //有订单 有图片
                        uploadMediaAndSubmit(1);
                    } else {
                        showToast("请上传充值扣费截图或视频");
                    }
                } else {
                    showToast("请选择充值订单");
                }
            } else {
                //如果不是充值问题
                if (hasImages) {
                    // Visibility 0 is View.VISIBLE. The size check sends a non-null but empty
                    // picker result to mode 3 instead of an upload with no files.
                    if (Integer.valueOf(0).equals(binding.tvSubmit.getVisibility()) && selectedMedia.size() > 0) {
                        Log.i("正在提交", "有图片 无订单");
                        showLoading();
                        isSubmitting = true;
                        binding.tvSubmit.setEnabled(false);
                        //有图片 无订单
                        uploadMediaAndSubmit(2);
                    } else {
                        showLoading();
                        isSubmitting = true;
                        Log.i("正在提交", "无图片 无订单1");
                        //无图片 无订单
                        binding.tvSubmit.setEnabled(false);
                        submitComplaint(3);
                    }
                } else {
                    showLoading();
                    isSubmitting = true;
                    Log.i("正在提交", "无订单 无订单2");
                    //无图片 无订单
                    binding.tvSubmit.setEnabled(false);
                    submitComplaint(3);
                }
            }

         });
        // The right-hand button also only closes the screen.
        binding.ivRightBtn.setOnClickListener(v -> {
            finish();
        });

        // Switches from the detail view back to the form so the user can file another complaint.
        binding.tvComplainAgain.setOnClickListener(v -> {
            showComplainList();
        });
        //添加图片或视频
        binding.addImage.setOnClickListener(v -> {
            //跳转上传图片视频界面
            String permissionsStatus = MmkvStore.getString("PiscuterImageAddPermissions", "");
            // Any non-empty stored value under this key opens the picker directly; an empty one
            // shows PermissionDescriptionPopup first.
            if (permissionsStatus.length() != 0){
                pickImages();
            }else {
                new XPopup.Builder(ComplainActivity.this)
                        .hasShadowBg(Boolean.TRUE)
                        .isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .asCustom(new PermissionDescriptionPopup(this,ComplainActivity.this))
                        .show();
            }
        });
        //选择订单
        binding.myorder.setOnClickListener(v -> {
                //弹出选择订单列表框
                new XPopup.Builder(ComplainActivity.this)
                        .hasShadowBg(Boolean.TRUE)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .enableDrag(false)
                        .asCustom(new MyOrderComplainPopup(ComplainActivity.this,ComplainActivity.this,
                                getOrders(),selectedOrders))
                        .show();
        });
    }

    /**
     * value is the submit mode, passed unchanged to submitComplaint once every upload has ended.
     * Object keys group files by the day's yyyy-MM-dd string, as in
     * usercomplaints/release/android/<day>/<uuid>.png.
     */
    public final void uploadMediaAndSubmit(int value) {
        Date data = new Date();
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String formattedDateTime = format.format(data);
        // Shared by every upload thread. A single TosException sets it to false, and it is read
        // only after the latch opens.
        final AtomicBoolean allUploadsSucceeded = new AtomicBoolean(true);
        EasyHttp.post(this)
                .api(new VolcanoApi())
                .request(new HttpCallbackProxy<HttpData<VolcanoApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<VolcanoApi.Bean> result) {
                        super.onHttpSuccess(result);
                        // The three temporary credentials from VolcanoApi go straight to the
                        // client builder.
                        String accessKeyId = result.getData().getResult().getCredentials().getAccessKeyId();
                        String secretAccessKey = result.getData().getResult().getCredentials().getSecretAccessKey();
                        String sessionToken = result.getData().getResult().getCredentials().getSessionToken();

                        // Holds one count per selected file. With no files the count is 0, await
                        // returns at once, and the complaint is submitted with an empty
                        // uploadedFiles.
                        final CountDownLatch latch = new CountDownLatch(selectedMedia.size());
                        // Carries the client from the builder thread to the main-thread loop. The
                        // set happens before the post, so the posted code sees the built client.
                        AtomicReference clientRef = new AtomicReference<>();
                        // The client is built off the main thread. The loop that reads
                        // selectedMedia and fills uploadedFiles is then posted back to the main
                        // thread.
                        new Thread(() -> {
                            String region = "cn-beijing";
                            String endpoint = "tos-cn-beijing.volces.com";
                            // 在后台线程中初始化 TOS 客户端
                            com.volcengine.tos.TOSV2ClientBuilder builder = new com.volcengine.tos.TOSV2ClientBuilder();
                            clientRef.set(builder.build(region, endpoint, accessKeyId, secretAccessKey, sessionToken));

                            // 在主线程中执行上传逻辑
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(() -> {
                                // Cleared first, so a run after a failed upload rebuilds the list
                                // instead of appending to it.
                                uploadedFiles.clear();
                                for (LocalMedia media : (ArrayList<LocalMedia>) selectedMedia) {
                                    Log.i("selectMeidiaLocal", media.getRealPath());
                                    File file;
                                    String objectKey;
                                    // Only the exact mime type video/mp4 takes the video branch
                                    // and uploads from the real path. Any other type, other video
                                    // types included, is treated as an image and uses the
                                    // compressed file when one exists.
                                    if (TextUtils.equals("video/mp4", media.getMimeType())) {
                                        file = new File(media.getRealPath());
                                        // The extension comes from the file actually uploaded. The
                                        // stored path adds a leading slash, as in
                                        // /usercomplaints/release/android/<day>/<uuid>.mp4.
                                        objectKey = "usercomplaints/release/android/" + formattedDateTime + "/" + generateUuid() + "." + getFileExtension(file);
                                        uploadedFiles.add(new FileInfo("1", "/" + objectKey));
                                    } else {
                                        if (media.isCompressed()) {
                                            file = new File(media.getCompressPath());
                                        } else {
                                            file = new File(media.getRealPath());
                                        }
                                        objectKey = "usercomplaints/release/android/" + formattedDateTime + "/" + generateUuid() + "." + getFileExtension(file);
                                        uploadedFiles.add(new FileInfo("0", "/" + objectKey));

                                    }
                                    // One client is shared by all upload threads of this run.
                                    TOSV2 client = (TOSV2) clientRef.get(); // 获取已初始化的客户端
                                    // One thread per file, so with the picker's limit up to six
                                    // puts run at the same time.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // A null client skips the put. The finally still
                                                // counts down and the success flag stays as it is.
                                                if (client != null) {
                                                    com.volcengine.tos.model.object.PutObjectBasicInput objectRequest = new com.volcengine.tos.model.object.PutObjectBasicInput()
                                                            .setBucket("app-bucket")
                                                            .setKey(objectKey);
                                                    PutObjectFromFileInput request = new PutObjectFromFileInput().setPutObjectBasicInput(objectRequest).setFilePath(file.getPath());
                                                    PutObjectFromFileOutput output = client.putObjectFromFile(request);
                                                    Log.i("putObjectFromFile", "putObject succeed, object's etag is " + output.getPutObjectOutput().getEtag() + "");
                                                    Log.i("putObjectFromFile", "putObject succeed, object's crc64 is " + output.getPutObjectOutput().getHashCrc64ecma() + "");
                                                }
                                            } catch (com.volcengine.tos.TosException e) {
                                                allUploadsSucceeded.set(false);
                                                Log.e("TosException", "putObjectFromFile failed");
                                                e.printStackTrace();
                                            }finally {
                                                latch.countDown();
                                            }
                                        }
                                    }).start();
                                }
                                //上传完成，执行代码
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            latch.await();
                                            // 全部文件上传完毕后执行的代码 (on the main thread: it reads the form)
                                            runOnUiThread(() -> {
                                                // When every upload went through, the collected
                                                // uploadedFiles go out in the mode the click chose.
                                                // Otherwise the loading ends and the button is
                                                // enabled again.
                                                if (allUploadsSucceeded.get()) {
                                                    submitComplaint(value);
                                                } else {
                                                    keepFormForRetry();
                                                }
                                            });

                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            });

                        }).start();

                    }
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        keepFormForRetry();
                        showToast(e.getMessage());
                    }
                });
    }
    /** A failed upload or submit: the loading ends and the form stays for another try. */
    private void keepFormForRetry() {
        // Called after a failed credential request, an upload run with a failed put, and a failed
        // complaint post.
        hideLoading();
        isSubmitting = false;
        binding.tvSubmit.setEnabled(true);
    }

    /**
     * Reads userId and the complaint text, sets complainRead to 未读 in MMKV and hands both to
     * postComplaint with the mode. It returns without posting when userId is null or
     * complaintTypeCode is 0, and then leaves the loading view and disabled button as the caller
     * set them. Long.valueOf throws NumberFormatException for a non-numeric id.
     */
    public final void submitComplaint(int value){
        if (userId != null){
            Long userId0 = Long.valueOf(userId);
            String description =  binding.etContext.getText().toString();
            if (complaintTypeCode != 0){
                MmkvStore.putString("complainRead", "未读");
                // Empty complaint text is sent as "无", so this path never posts an empty
                // description.
                if("".equals(description)){
                    postComplaint(userId0,complaintTypeCode,"无",value);
                }else {
                    postComplaint(userId0,complaintTypeCode,description.toString(),value);
                }
            }
        }

    }

    /**
     * @Description: 刷新已选订单信息
     */
    public void refreshOrderInfo(){
        // 判断当前订单列表是否为空
        if (orders != null && !orders.isEmpty()) {
            // Rebuilds orderIds from orders and shows the count. It then shows the time and amount
            // of the order whose create time is closest to now. Example: orders created 10 minutes
            // and 2 days ago show the 10-minute one.
            binding.tvOrderActivity.setText("已选"+orders.size()+"笔订单");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long currentTime = System.currentTimeMillis();
            MyorderApi.Bean.DataListBean nearestOrder = null;
            // -1 means no time has been compared yet, so the first parsed order always takes the
            // slot.
            long smallestTimeDiff = -1;
            orderIds.clear();
            for (MyorderApi.Bean.DataListBean order : (List<MyorderApi.Bean.DataListBean>) orders) {
                String orderId = order.getOrderId();
                orderIds.add(orderId);
                // The create time must match yyyy-MM-dd HH:mm:ss. A string that fails to parse
                // leaves that order out of the nearest check, but its id was already added to
                // orderIds.
                try {
                    String createTimeStr = order.getCreateTime();
                    Date createTimeDate = sdf.parse(createTimeStr);
                    long createTimeMillis = createTimeDate.getTime();
                    // The difference is absolute, so an order time ahead of the device clock
                    // competes the same way as a past one.
                    long timeDiff = Math.abs(currentTime - createTimeMillis);
                    if (smallestTimeDiff == -1 || timeDiff < smallestTimeDiff) {
                        smallestTimeDiff = timeDiff;
                        nearestOrder = order;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // If no create time parsed, only the count text changes and the time and amount views
            // keep their previous state.
            if (nearestOrder != null) {
                //充值金额
                String orderMoney=nearestOrder.getOrderAmountYuan();
                //充值时间
                String orderTime=nearestOrder.getCreateTime();
                binding.tvPrompt.setVisibility(View.GONE);
                binding.tvOrderTime.setVisibility(View.VISIBLE);
                binding.tvOrderAmount.setVisibility(View.VISIBLE);
                binding.tvMoneyUnit.setVisibility(View.VISIBLE);
                binding.tvOrderTime.setText(orderTime);
                binding.tvOrderAmount.setText("订单金额: ");
                binding.tvMoneyUnit.setText("￥"+orderMoney);
            }
        } else {
            // With no orders, the prompt shows again and the order details are hidden.
            binding.tvPrompt.setVisibility(View.VISIBLE);
            binding.tvOrderTime.setVisibility(View.GONE);
            binding.tvOrderAmount.setVisibility(View.GONE);
            binding.tvMoneyUnit.setVisibility(View.GONE);
        }

    }
    //选择图片或视频，最多6个
    public void pickImages() {
        // Opens the gallery for both images and videos, with selectedMedia preselected. It allows
        // at most six items, at most one of them a video, and shows no camera entry.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(ImageEngineProvider.createEngine())
                .setSelectedData(selectedMedia)
                .setMaxSelectNum(6)
                .setMaxVideoSelectNum(1)
                .isDisplayCamera(false)
                .setCompressEngine(new CompressFileEngine() {
                        @Override
                        public void onStartCompress(Context context, ArrayList urls, OnKeyValueResultCallbackListener callback) {
                            // Luban compresses the picked urls, with ignoreBy(100) as its size
                            // threshold in KB below which a file is left uncompressed.
                            Luban
                                    .with(context)
                                    .load(urls)
                                    .ignoreBy(100)
                                    .setCompressListener(new OnNewCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(String source, File compressFile) {
                                            if (null != callback) {
                                                // Reports the compressed path for its source.
                                                // uploadMediaAndSubmit later checks isCompressed and
                                                // getCompressPath on each item.
                                                callback.onCallback(source, compressFile.getAbsolutePath());
                                            }
                                        }

                                        @Override
                                        public void onError(String source, Throwable e) {
                                            if (null != callback) {
                                                callback.onCallback(source, null);
                                            }
                                        }
                                    }).launch();
                        }
                    })
                .isWithSelectVideoImage(true)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(ArrayList result) {
                        // A non-null result replaces selectedMedia entirely, so items deselected
                        // in the picker are dropped. The add button is hidden, and a new
                        // horizontal adapter shows the items; three items give the label (3/6).
                        if (result != null) {
                            hasImages = true;
                            binding.addImage.setVisibility(View.GONE);
                            binding.tvUploadImage.setText("请上传相关截图或视频 (" + result.size() + "/6)");
                            binding.rvMedia.setVisibility(View.VISIBLE);
                            selectedMedia.clear();
                            selectedMedia.addAll(result);
                            //选择图片之后的适配器
                            imageAdapter = new ComplainAddImageVideoAdapter(ComplainActivity.this, selectedMedia);
                            binding.rvMedia.setLayoutManager(new LinearLayoutManager(ComplainActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            binding.rvMedia.setAdapter(imageAdapter);
                            imageAdapter.notifyDataSetChanged();
                        } else {
                            hasImages = false;
                            binding.rvMedia.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }
    @Override
    public void onResume() {
        super.onResume();
    }

    // 事件处理方法
    public final void onEditFocusChange(View v, boolean hasFocus) {
        // Waits 300 ms, longer than the 200 ms touch delay, before scrolling to the bottom of the
        // contact field.
        if (hasFocus) {
            new Handler(Looper.getMainLooper()).postDelayed(this::scrollToBottom, 300);

        }
    }

    // 投诉类型点击监听
    public final void bindTypeAdapterListener() {
        // txtAdapter is created in initView, so this needs initView to have run first.
        txtAdapter.setOnItemClickListener((adapter, view, position) ->
                ComplainActivity.this.onComplaintTypeSelected(adapter, view, position));
    }

    /**
     * Marks the tapped row. Code 2 starts the order flow; any other code is only stored. Either
     * way the submit button is restyled and enabled. Tapping code 2 shows the order picker and the
     * single-video hint, and any other type hides both.
     */
    public final void onComplaintTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        // 更新选中状态
        InquireComplainApi.Bean.ComplaintTxtItemTypes item = ((InquireComplainApi.Bean.ComplaintTxtItemTypes) complaintTypes.get(position));
        txtAdapter.setSelectedPosition(position);
        txtAdapter.notifyDataSetChanged();
        // 更新订单显示
        if (item.code == 2){
            binding.myorder.setVisibility(View.VISIBLE);
            isOrderComplaint = true;
            updateSubmitButtonStyle();
            complaintTypeCode = 2;
                binding.tvSubmit.setEnabled(true);
            //添加图片或视频提示文案
            binding.tvSingleVideo.setVisibility(View.VISIBLE);
        }else{
            isOrderComplaint = false;
            binding.myorder.setVisibility(View.GONE);
            updateSubmitButtonStyle();
            complaintTypeCode = item.code;
                binding.tvSubmit.setEnabled(true);
            //添加图片或视频提示文案
            binding.tvSingleVideo.setVisibility(View.GONE);
        }
    }
    /**
     * Shows pag2 and plays load.pag with a repeat count of -1; hideLoading hides and pauses the
     * same view.
     */
    public final void showLoading() {
        binding.pag2.setVisibility(View.VISIBLE);
        binding.pag2.setPath("assets://load.pag");
        binding.pag2.setRepeatCount(-1);
        binding.pag2.play();
    }
    public final void hideLoading() {
        binding.pag2.setVisibility(View.GONE);
        binding.pag2.pause();
    }

    /**
     * Shows the form (rfFeedback and rlBottom), hides the detail and reply views and sets the
     * title back to 投诉与反馈.
     */
    public final void showComplainList() {
        binding.rfFeedback.setVisibility(View.VISIBLE);
        binding.tvReply.setVisibility(View.GONE);
        binding.rlDetail.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.titleBar.getTitleText().setText("投诉与反馈");
    }

    /**
     * Plays pag_feedback.pag once on pag3; called after a successful post.
     */
    public final void playFeedbackAnimation() {
        binding.pag3.setPath("assets://pag_feedback.pag");
        binding.pag3.setRepeatCount(1);
        binding.pag3.play();
    }

    /**
     * Runs on every type selection; the style is the same whichever type is chosen.
     */
    public final void updateSubmitButtonStyle(){
        binding.tvSubmit.setTextColor(getColor(R.color.complain_submit_text));
        binding.tvSubmit.setBackgroundResource(com.dornevia.base.R.drawable.drawableLoading);
    }

    /**
     * Uses the same label format as the picker result; a count of 4 gives (4/6).
     */
    public void updateImageCount(int count) {
        binding.tvUploadImage.setText("请上传相关截图或视频 (" + count + "/6)");
    }



    public boolean isSubmitting() {
        return isSubmitting;
    }

    /**
     * A random UUID per file keeps object keys apart within one day's folder.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the text after the last dot, or "jpg" when the file is null, has no dot, or its only
     * dot is the first character. Examples: clip.mp4 gives mp4, a.b.png gives png, .nomedia gives
     * jpg, photo gives jpg, and a trailing dot as in x. gives an empty string.
     */
    public static String getFileExtension(File file) {
        if (null != file) {
            String filename = file.getName();
            if ((filename != null) && !(filename.lastIndexOf(".") == -1) && !(filename.lastIndexOf(".") == 0 ))
            {
                return filename.substring(filename.lastIndexOf(".") +1);
            }
        }
        return "jpg";
    }

    //提交投诉接口
    public final void postComplaint(Long userId,int type,String context,int submit){
        ComplaintsApi api = null;
        String contact = binding.etDescription.getText().toString();
        // 投诉提交时
        if (Integer.valueOf(1).equals(Integer.valueOf(submit))){
            api = new ComplaintsApi(userId,type,context,uploadedFiles,orderIds,contact);
        }else if (Integer.valueOf(2).equals(Integer.valueOf(submit))){
            api = new ComplaintsApi(userId,type,context,uploadedFiles,contact);
        }else if (Integer.valueOf(3).equals(Integer.valueOf(submit))){
            api = new ComplaintsApi(userId,type,context,contact);
        }

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallbackProxy<HttpData<ComplaintsApi.Bean>>(null){
                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        keepFormForRetry();
                        showToast(e.getMessage());
                    }
                    @Override
                    public void onHttpSuccess(HttpData<ComplaintsApi.Bean> resultxxxxxx) {
                        super.onHttpSuccess(resultxxxxxx);
                        try {
                            // The success screen replaces the form only when getCode() is 200
                            // holds. Exceptions while updating the views are only logged.
                            if (200 == resultxxxxxx.getCode()){
                                hideLoading();
                                binding.etContext.setText("");
                                binding.rfFeedback.setVisibility(View.GONE);
                                binding.rlBottom.setVisibility(View.GONE);
                                binding.titleBar.getTitleText().setText("提交成功");
                                binding.rfSuccess.setVisibility(View.VISIBLE);
                                playFeedbackAnimation();
                            }
                        }catch (Exception e){
                            Log.e("投诉提交接口请求异常", e.getMessage());
                        }
                    }
                });
    }

    //查询用户投诉与反馈接口
    public final void loadComplaintDetail(){
        // Fetches the complaint type list and the user's complaint in one request, then shows
        // either the complaint detail or the form. Any exception while sending is only printed.
        try {
            EasyHttp.post(this).api(new InquireComplainApi()).request(new HttpCallbackProxy<HttpData<InquireComplainApi.Bean>>(null) {
                @Override
                public void onHttpFail(Exception e) {
                    // On failure the form is shown and the detail hidden; rlBottom is not changed
                    // here.
                    super.onHttpFail(e);
                    showToast(e.getMessage());
                    binding.rfFeedback.setVisibility(View.VISIBLE);
                    binding.rlDetail.setVisibility(View.GONE);
                }
                @Override
                public void onHttpSuccess(HttpData<InquireComplainApi.Bean> result) {
                    super.onHttpSuccess(result);
                    if (result!=null && result.getData() !=null){
                        try {
                            // The type list is refilled on every success, so the grid and the type
                            // lookup below both use the list the server returned.
                            complaintTypes.clear();
                            complaintTypes.addAll(result.getData().bmsAppUserComplaintTypesList);
                            txtAdapter.notifyDataSetChanged();
                            complaintId = result.getData().getId();
                            int status = result.getData().getIsReply();
                            // Detail shows when a complaint id exists, unless isReply and isRead
                            // are both 1. Examples: isReply 0 shows the pending detail; isReply 1
                            // with isRead 0 shows the reply and sends the verify call; 1 and 1
                            // fall to the form.
                            if (!TextUtils.isEmpty(complaintId) && (status == 1 && result.getData().getIsRead() == 1) == false){
                                //展示投诉详情
                                binding.rfFeedback.setVisibility(View.GONE);
                                binding.rlBottom.setVisibility(View.GONE);
                                binding.rlDetail.setVisibility(View.VISIBLE);
                                binding.titleBar.getTitleText().setText("投诉与反馈详情");
                                // A reply is shown and complainRead becomes 已读 in MMKV;
                                // submitComplaint sets it back to 未读 on the next submit.
                                if (status == 1){
                                    binding.tvReply.setVisibility(View.VISIBLE);
                                    binding.replyPaper.setVisibility(View.VISIBLE);
                                    binding.tvTypeTxt.setText("已回复");
                                    MmkvStore.putString("complainRead", "已读");
                                    Drawable draw = ContextCompat.getDrawable(ComplainActivity.this, R.mipmap.ic_complain_replied);
                                    binding.tvTypeTxt.setCompoundDrawablesWithIntrinsicBounds(draw,null,null,null);
                                    //获取回复内容
                                    String replyContext = result.getData().getReplyContent();
                                    binding.tvReplyContext.setText(replyContext);
                                    String replyDate = result.getData().getUpdateTime();
                                    binding.tvReplyDate.setText(replyDate);
                                    if (complaintId != null){
                                        // Sends VerifyComplainApi with the complaint id. Success
                                        // changes nothing more, while failure switches the screen
                                        // back to the form.
                                        EasyHttp.post(ComplainActivity.this).api(new VerifyComplainApi(complaintId)).request(new HttpCallbackProxy<HttpData<VerifyComplainApi.Bean>>(this) {
                                            @Override
                                            public void onHttpFail(Exception e) {
                                                super.onHttpFail(e);
                                                showToast(e.getMessage());
                                                binding.rfFeedback.setVisibility(View.VISIBLE);
                                                binding.rlBottom.setVisibility(View.VISIBLE);
                                                binding.rlDetail.setVisibility(View.GONE);
                                            }
                                            @Override
                                            public void onHttpSuccess(HttpData<VerifyComplainApi.Bean> resultxxxxxx) {
                                                super.onHttpSuccess(resultxxxxxx);

                                            }
                                        });
                                    }
                                }else{
                                    binding.tvTypeTxt.setText("待回复");
                                    Drawable draw = ContextCompat.getDrawable(ComplainActivity.this, R.mipmap.ic_complain_pending);
                                    binding.tvTypeTxt.setCompoundDrawablesWithIntrinsicBounds(draw,null,null,null);
                                    binding.tvReply.setVisibility(View.GONE);
                                    binding.replyPaper.setVisibility(View.GONE);
                                }
                                //获取投诉理由
                                InquireComplainApi.Bean.ComplaintTxtItemTypes thisComplaintType = null;
                                // Looks up the complaint's type code by a linear search of the
                                // types just loaded; a code missing from the list shows 未知问题类型.
                                for (InquireComplainApi.Bean.ComplaintTxtItemTypes type : (ArrayList<InquireComplainApi.Bean.ComplaintTxtItemTypes>) complaintTypes) {
                                    if (type.code==result.getData().getType()) {
                                        thisComplaintType = type;
                                        break;
                                    }
                                }
                                if (thisComplaintType == null){
                                    binding.tvTypeTxtDetail.setText("未知问题类型");
                                }else {
                                    binding.tvTypeTxtDetail.setText(thisComplaintType.name);
                                }
                                //获取具体内容
                                String context = result.getData().getDescribeContent();
                                binding.tvContext.setText(context);
                                //获取投诉时间
                                String applyTime = result.getData().getCreateTime();
                                binding.tvApplyDate.setText(applyTime);
                                // The order count text is set first, then hidden below when
                                // getOrderBaseVO is null.
                                binding.tvSelectedCount.setText("已选"+result.getData().getOrderNum()+"笔订单");
                                //获取关联的充值订单
                                if (result.getData().getOrderBaseVO() != null){
                                    binding.viewOrderInfo.setVisibility(View.VISIBLE);
                                    binding.tvSelectedCount.setVisibility(View.VISIBLE);
                                    binding.orderDate.setText(result.getData().getOrderBaseVO().getCreateTime());
                                    binding.orderAmount.setText("订单金额: ￥"+result.getData().getOrderBaseVO().getOrderAmountYuan());
                                }else {
                                    binding.viewOrderInfo.setVisibility(View.GONE);
                                    binding.tvSelectedCount.setVisibility(View.GONE);
                                }

                                //获取回复图片
                                if (result.getData().getBmsAppFiles() != null && result.getData().getBmsAppFiles().size()>0){
                                    //根据数量动态处理图片
                                    binding.recyComplainAddmedia.setVisibility(View.VISIBLE);
                                    // The attachments are copied into replyFiles and shown through
                                    // a new horizontal adapter built on the application context.
                                    replyFiles.clear();
                                    replyFiles.addAll(result.getData().getBmsAppFiles());
                                    ComplainRepliedImageVideoAdapter replyImgAdapter = new ComplainRepliedImageVideoAdapter(getApplicationContext(),replyFiles);
                                    binding.recyComplainAddmedia.setAdapter(replyImgAdapter);
                                    binding.recyComplainAddmedia.setLayoutManager(new LinearLayoutManager(ComplainActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                    replyImgAdapter.notifyDataSetChanged();
                                }else {
                                    binding.recyComplainAddmedia.setVisibility(View.GONE);
                                }
                            }else{
                                //展示NoData
                                binding.rfFeedback.setVisibility(View.VISIBLE);
                                binding.rlDetail.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            // Any exception while filling the views is logged, and the screen
                            // keeps whatever was set before it.
                            Log.e("查询用户投诉与反馈接口请求异常", e.getMessage());
                        }
                    }
                }
                });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 滚动到联系方式输入框
    public class ScrollToEditRunnable implements Runnable {
        /**
         * Runs 200 ms after a touch on the contact field, posted through the scroll view by
         * onEditTouch.
         */
        @Override
        public void run() {
            ViewUtils.scrollToView(binding.svParent, binding.etDescription);
        }
    }

    // 滚动到投诉内容输入框
    public class ScrollToContentRunnable implements Runnable {
        /**
         * Runs 200 ms after a touch on the complaint text field, posted through the scroll view by
         * onContentTouch.
         */
        @Override
        public void run() {
            ViewUtils.scrollToView(binding.svParent, binding.etContext);
        }
    }
}
