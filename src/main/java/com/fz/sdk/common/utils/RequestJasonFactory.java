/*
 * Builds the JSON bodies for the SDK's network requests. Each builder puts its own request fields
 * into a new JSONObject, or takes one from a request object's buildJson. It then passes that
 * object through getBaseJson, which appends the same device and package fields to every body. The
 * single shared instance from getInstance keeps the Context used for device lookups. Several
 * builders also read shared state: the game id from FzSdkManager, the saved open id through
 * SPHelper, the current role through FzRoleInfo.getData and the last account through
 * AccountHelper.
 */
package com.fz.sdk.common.utils;

import android.content.Context;

import com.fz.sdk.FzPayParams;
import com.fz.sdk.FzSdkManager;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.dao.SwitchReq;
import com.fz.sdk.login.dao.JiGuangLoginReq;
import com.fz.sdk.login.dao.RealNameReq;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.pay.dao.PayOrderReq;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.SPHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求 请求数据 Json生成工厂类
 */
public class RequestJasonFactory {

	/**
	 * Context kept from the first getInstance call and used by getBaseJson for the oaid, Android
	 * id, MAC and IMEI lookups.
	 */
	private Context cxt;
	private static RequestJasonFactory rqJsonFactory;

	private RequestJasonFactory(Context cxt) {
		this.cxt = cxt;
	}

	/**
	 * Creates the shared instance lazily under the class lock; the Context passed on later calls
	 * is ignored, so the first caller's Context serves all device lookups.
	 */
	public static synchronized RequestJasonFactory getInstance(Context cxt) {
		if (rqJsonFactory == null) {
			rqJsonFactory = new RequestJasonFactory(cxt);
		}
		return rqJsonFactory;
	}

	// 获取 功能标志
	public JSONObject getLoginTypeRequestJSON() {
		// Gives the same body as getPayTypeRequestJSON: the SwitchReq fields plus the base device
		// fields.
		return getBaseJson(new SwitchReq().buildJson());
	}

	// 玩家登录请求
	public JSONObject getUserLoginRequestJSON(String accountCode, String accountPassword) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("accountCode", accountCode);
			json.put("accountPassword", accountPassword);

		} catch (Exception e) {
			// If building fails, the exception is printed and the partly filled object still goes
			// to getBaseJson; the builders below handle errors the same way.
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 极光登录请求
	public JSONObject getJiGuangLoginRequestJSON(String jiGuangToken) {
		JiGuangLoginReq req = new JiGuangLoginReq();
		req.setJiGuangToken(jiGuangToken);

		return getBaseJson(req.buildJson());
	}

	// 获取 付款类型
	public JSONObject getPayTypeRequestJSON() {
		return getBaseJson(new SwitchReq().buildJson());
	}

	// 支付下单
	public JSONObject getPayOderJSON(FzPayParams params) {
		PayOrderReq req = new PayOrderReq();
		req.setOpenId(params.getOpenId());
		req.setRoleLevel(params.getRoleLevel());
		req.setRoleName(params.getRoleName());
		req.setRoleId(params.getRoleId());
		req.setProductId(params.getProductId());
		req.setProductName(params.getProductName());
		req.setAmount(params.getAmount());
		req.setGameOrderNo(params.getGameOrderNo());
		req.setExtension(params.getExtension());
		req.setSign(params.getSign());
		req.setAreaId(params.getAreaId());
		req.setAreaName(params.getAreaName());
		req.setVipGrade(params.getVipGrade());
		req.setProductDesc(params.getProductDesc());
		req.setTimestamp(params.getTimestamp());
		req.setGameNotifyUrl(params.getGameNotifyUrl());
		return getBaseJson(req.buildJson());
	}

	// 支付查询
	public JSONObject getPayQueryRequestJSON(String gameOrderNo) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("gameOrderNo", gameOrderNo);
			// The game id is read from the static FzSdkManager.mGameId when this call runs.
			json.put("gameId", FzSdkManager.mGameId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 刷新令牌
	public JSONObject getRefreshTokenRequestJSON(String refreshToken) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("refreshToken", refreshToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 向请求 Json 添加基础设备信息
	public JSONObject getBaseJson(JSONObject json) {
		try {
			json.put("os", "Android");
			json.put("os_version", DevUtil.getSystemVersion());
			// For example, an OS version of 11 gives system the value android-11.
			json.put("system", "android-" + DevUtil.getSystemVersion());
			json.put("model", DevUtil.getDeviceModel());
			json.put("oaid", DevUtil.getOaid(cxt));
			json.put("brand", DevUtil.getDeviceBrand());
			json.put("androidId", DevUtil.getAndroidId(cxt));
			json.put("mac", DevUtil.getMac(cxt));
			json.put("imei", DevUtil.getCurrentImei(cxt));
			json.put("package", DevUtil.getAppPackName());
			// gamePackageId is resolved from the SDK's Application, not from the stored Context.
			json.put("gamePackageId", Global.getGamePackageId(FzSdkManager.getInstance().getApplication()));
			json.put("adsCode", Global.ADS_CODE);
			// payDeviceId repeats the oaid value.
			json.put("payDeviceId", DevUtil.getOaid(cxt));
		} catch (Exception e) {
			LogUtils.e(e.getMessage());
		}
		return json;
	}

	// 生成 获取验证码请求Json
	public JSONObject getPhoneCodeRequestJSON(String phonenumber, String template, String captcha, String captchaid) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("phone", phonenumber);
			json.put("captcha", captcha);
			json.put("captchaId", captchaid);
			json.put("template", template);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return getBaseJson(json);
	}

	// 生成 手机验证号
	public JSONObject getPhoneVerifyRequestJSON(String phone, String smsCode) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("phone", phone);
			json.put("smsCode", smsCode);
			// When Global.CUT_PC is 1, the body also carries notRegister set to the string 1; any
			// other value leaves the key out.
			if (Global.CUT_PC == 1) {
				json.put("notRegister", "1");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return getBaseJson(json);
	}

	// 生成 设置新密码请求Json
	public JSONObject getSetPasswordRequestJSON(String password, String accountCode) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("accountCode", accountCode);
			json.put("password", password);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 生成 手机登录请求
	public JSONObject getPhoneLoginRequestJSON(String phonenumber, String smsCode) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("phone", phonenumber);
			json.put("smsCode", smsCode);
			if (Global.CUT_PC == 1) {
				json.put("notRegister", "1");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 生成 实名认证
	public JSONObject getRealNameRequestJSON(String name, String idCard) {
		RealNameReq req = new RealNameReq();
		req.setName(name);
		req.setNameId(idCard);
		return getBaseJson(req.buildJson());
	}

	// 请求客服界面
	public JSONObject getServiceRequestJSON(String gameOderNo) {
		JSONObject json = null;
		try {
			json = new JSONObject();

			json.put("content", gameOderNo);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 生成 注册
	public JSONObject getAccountRegisterRequestJSON(String accountCode, String accountPassword, String captcha, String captchaId) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("accountCode", accountCode);
			json.put("accountPassword", accountPassword);
			json.put("captcha", captcha);
			json.put("captchaId", captchaId);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 生成 一键登录
	public JSONObject getFastLoginRequestJSON() {
		JSONObject json = null;
		try {
			json = new JSONObject();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return getBaseJson(json);
	}

	// 生成 修改密码
	public JSONObject getChangePswRequestJSON(String old_Psw,String new_Psw) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			// accountCode comes from the last saved account for the SDK's current activity. If
			// that lookup throws, the exception is printed and the body has none of the three
			// account fields.
			json.put("accountCode", AccountHelper.getLastAccount(FzSdkManager.getInstance().getActivity()).getAccountCode());
			json.put("oldAccountPassword", old_Psw);
			json.put("newAccountPassword", new_Psw);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 生成 绑定手机验证码
	public JSONObject getBindPhoneCodeRequestJSON(String phone, String captcha, String captchaId) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("captcha", captcha);
			json.put("captchaId", captchaId);
			// The template is fixed to bindPhone, unlike getPhoneCodeRequestJSON, where the caller
			// supplies it.
			json.put("template", "bindPhone");
			json.put("phone", phone);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return getBaseJson(json);
	}

	// 生成 绑定手机
	public JSONObject getBindPhoneRequestJSON(String phone, String smsCode) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("phone", phone);
			json.put("smsCode", smsCode);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 生成 充值校验请求
	public JSONObject getPayCheckRequestJSON(String age, String amount) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("age", age);
			json.put("amount", amount);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return getBaseJson(json);
	}

	// 获取返利列表
	public JSONObject getRebateJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			FzRoleInfo mFzRoleInfo = FzRoleInfo.getData();
			// openId falls back to an empty string when none is stored. If getData returned null,
			// the roleId put throws and the body keeps only openId.
			json.put("openId", SPHelper.getInstance(FzSdkManager.getInstance().getActivity()).getSp(SPField.DORRATIA_OPEN_ID, ""));
			json.put("roleId", mFzRoleInfo.getRoleId());
			json.put("areaId", mFzRoleInfo.getAreaId());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return getBaseJson(json);
	}

	// 领取礼包
	public JSONObject getGiftApplyJson(int taskid, int giftid) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			FzRoleInfo mFzRoleInfo = FzRoleInfo.getData();
			json.put("openId", SPHelper.getInstance(FzSdkManager.getInstance().getActivity()).getSp(SPField.DORRATIA_OPEN_ID, ""));
			json.put("roleId", mFzRoleInfo.getRoleId());
			json.put("roleName", mFzRoleInfo.getRoleName());
			json.put("areaId", mFzRoleInfo.getAreaId());
			json.put("taskId", taskid);
			json.put("giftId", giftid);
			// applyTime is today's date formatted as year-month-day in the default locale and time
			// zone.
			json.put("applyTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return getBaseJson(json);
	}

	// 活跃 上报
	public JSONObject getReportJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			FzRoleInfo.getData();
			// activeTime is the current time in epoch milliseconds.
			json.put("activeTime", System.currentTimeMillis());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	// 提交角色上报信息
	public JSONObject getRoleReportJson(FzRoleInfo info){
		JSONObject json = null;
		try {
			 // The role info's toString output is parsed as the base object, and its reportTime is
			 // copied into the four time keys; optString gives an empty string when reportTime is
			 // absent. If parsing fails, json stays null and getBaseJson returns null.
			 json = new JSONObject(info.toString());
			 json.put("createTime",json.optString("reportTime"));
			 json.put("loginTime",json.optString("reportTime"));
			json.put("activeTime",json.optString("reportTime"));
			json.put("offlineTime",json.optString("reportTime"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}

	//更新获取升级信息
	public JSONObject getUpdateJson(Context context) {
		JSONObject json = null;
		try {
			json = new JSONObject();

			// Version code and name come from the Context passed here, not from the stored one.
			json.put("versionCode", DevUtil.getVersionCode(context));
			json.put("versionName", DevUtil.getVersionName(context));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getBaseJson(json);
	}
}
