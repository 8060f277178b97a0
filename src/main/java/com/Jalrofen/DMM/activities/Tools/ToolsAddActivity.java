/*
 * Collects a new alarm's name, measurement type, range unit and signed max and min limits from
 * wheel pickers; SaveClickListener then stores it. Tapping TYPE shows the type and range wheels,
 * while tapping MAX or MIN sets editingMax or editingMin and shows the sign and three digit
 * wheels. The digit wheel listeners set hundredsDigit, tensDigit and onesDigit and call
 * refreshValue, which writes the signed sum into whichever limit is being edited. The type and
 * range wheels set acdc and unit, which prefix and suffix the shown limits.
 */
package com.Jalrofen.DMM.activities.Tools;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.BaseActivity;
import com.Jalrofen.DMM.dao.DatabaseManager;
import com.umeng.analytics.MobclickAgent;

import kankan.wheel.widget.WheelView;

public class ToolsAddActivity extends BaseActivity {
	EditText nameInput;// 报警名称
	LinearLayout type, max, min, wheelLayout;// 选择器切换的按钮
	WheelView signWheel, typeWheel, rangeWheel, hundredsWheel, tensWheel, onesWheel;// 转轮
	TextView typeText, maxText, minText;

	/**
	 * Sign wheel labels: index 0 is +, 1 is -, and the chosen index is stored in maxSignIndex or
	 * minSignIndex.
	 */
	String[] sign = { "+", "-" };
	String[] typeLabels = new String[] { "V-", "V~", "A-", "A~", "\u03a9", "Cap", "Temp" };
	/**
	 * One row of units per typeLabels entry, in the same order; the last row has only two units.
	 */
	String[][] unitTable = new String[][] { { "mV", "V", "KV" }, { "mV", "V", "KV" }, { "uA", "mA", "A" },
			{ "uA", "mA", "A" }, { "\u2126", "K\u2126", "M\u2126" }, { "nF", "uF", "mF" }, { "\u00b0F", "\u00b0C" } };
	/**
	 * Digit wheel labels that are parsed back into numbers, so the three positions add up to 0 to
	 * 999.
	 */
	String[] hundredsValues = { "0", "100", "200", "300", "400", "500", "600", "700", "800", "900" };
	String[] tensValues = { "0", "10", "20", "30", "40", "50", "60", "70", "80", "90" };
	String[] onesValues = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	int maxSignIndex = 0, minSignIndex = 0;
	/**
	 * Wheel positions per limit for hundreds, tens and ones, used to restore the wheels when MAX
	 * or MIN is tapped again.
	 */
	int[] maxDigits = new int[3];
	int[] minDigits = new int[3];

	int maxValue, minValue, hundredsDigit, tensDigit, onesDigit;
	/**
	 * Prefix is "DC", "AC" or empty; the unit starts as the first unit of the first type.
	 */
	String acdc = "DC";
	String unit = "mV";
	boolean editingMax = false, editingMin = false, flag3 = false;// 分别表示正在编辑max和min
	DatabaseManager database;// 数据管理器
	SharedPreferences alarm;// 记录报警实例

	SharedPreferences.Editor prefsEditor;

	// 根据当前三个转轮的数值刷新max或min
	public final void refreshValue() {
		// Sum of the wheel values, e.g. 300 + 40 + 5 = 345; with sign index 1 the edited limit
		// becomes -345 and shows as "DC-345mV". With neither flag set, the sum is discarded.
		int magnitude = hundredsDigit + tensDigit + onesDigit;
		if (editingMax == true) {
			if (maxSignIndex == 0) {
				maxValue = magnitude;
			} else
				maxValue = -magnitude;
			maxText.setText(acdc + maxValue + unit);
		}
		if (editingMin == true) {
			if (minSignIndex == 0) {
				minValue = magnitude;
			} else
				minValue = -magnitude;
			minText.setText(acdc + minValue + unit);
		}
	}

	public final void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	// 处理wheel
	public final void showTypeWheels(boolean flag) {
		// True shows the type and range wheels and false shows the sign and digit wheels; the
		// wheel container is shown either way.
		if (flag) {
			wheelLayout.setVisibility(LinearLayout.VISIBLE);
			typeWheel.setVisibility(LinearLayout.VISIBLE);
			rangeWheel.setVisibility(LinearLayout.VISIBLE);
			signWheel.setVisibility(LinearLayout.GONE);
			hundredsWheel.setVisibility(LinearLayout.GONE);
			tensWheel.setVisibility(LinearLayout.GONE);
			onesWheel.setVisibility(LinearLayout.GONE);
		} else {
			wheelLayout.setVisibility(LinearLayout.VISIBLE);
			signWheel.setVisibility(LinearLayout.VISIBLE);
			typeWheel.setVisibility(LinearLayout.GONE);
			rangeWheel.setVisibility(LinearLayout.GONE);
			hundredsWheel.setVisibility(LinearLayout.VISIBLE);
			tensWheel.setVisibility(LinearLayout.VISIBLE);
			onesWheel.setVisibility(LinearLayout.VISIBLE);
		}
	}

	// 键盘处理
	public final void hideKeyboard() {
		// The decor view can be null before the window is set up, and then no hide is attempted.
		View v = getWindow().peekDecorView();
		if (null != v) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		}
	}

	// 生命周期第一个被执行的方法，所有的初始化工作，包括得到数据以及生成画面和数据
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.tools_add);
		setTitleText(R.string.add_tools);
		alarm = getSharedPreferences("Alarm", MODE_PRIVATE);
		CloseClickListener closeListener = new CloseClickListener(this);
		// The right button saves and the left one closes without saving.
		setRightButton(R.drawable.done_btn, 1, new SaveClickListener(this), R.string.tools_save);
		setLeftButton(R.drawable.back_btn, 1, closeListener, R.string.meter_left);
		// 获取id
		nameInput = (EditText) findViewById(R.id.toolsName);
		type = (LinearLayout) findViewById(R.id.toolsType);
		max = (LinearLayout) findViewById(R.id.toolsMAX);
		min = (LinearLayout) findViewById(R.id.toolsMIN);
		typeText = (TextView) findViewById(R.id.toolsTypeText);
		maxText = (TextView) findViewById(R.id.toolsMAXtext);
		minText = (TextView) findViewById(R.id.toolsMINtext);
		signWheel = (WheelView) findViewById(R.id.toolsWheel);
		typeWheel = (WheelView) findViewById(R.id.toolsWheel1);
		rangeWheel = (WheelView) findViewById(R.id.toolsWheel2);
		hundredsWheel = (WheelView) findViewById(R.id.toolsWheel3);
		tensWheel = (WheelView) findViewById(R.id.toolsWheel4);
		onesWheel = (WheelView) findViewById(R.id.toolsWheel5);
		wheelLayout = (LinearLayout) findViewById(R.id.toolsWheelLinearLayout);
		// 初始化转轮

		signWheel.setAdapter(new kankan.wheel.widget.ArrayWheelAdapter(sign));
		signWheel.setCurrentItem(0);
		typeWheel.setAdapter(new kankan.wheel.widget.ArrayWheelAdapter(typeLabels));
		typeWheel.setCurrentItem(0);
		rangeWheel.setAdapter(new kankan.wheel.widget.ArrayWheelAdapter(unitTable[0]));
		rangeWheel.setCurrentItem(0);
		hundredsWheel.setAdapter(new kankan.wheel.widget.ArrayWheelAdapter(hundredsValues));
		hundredsWheel.setCurrentItem(0);
		// Each digit field starts at 0 to match its wheel's initial position.
		hundredsDigit = Integer.parseInt(hundredsValues[0]);
		tensWheel.setAdapter(new kankan.wheel.widget.ArrayWheelAdapter(tensValues));
		tensWheel.setCurrentItem(0);
		tensDigit = Integer.parseInt(tensValues[0]);
		onesWheel.setAdapter(new kankan.wheel.widget.ArrayWheelAdapter(onesValues));
		onesWheel.setCurrentItem(0);
		onesDigit = Integer.parseInt(onesValues[0]);

		// The wheels stay hidden until a field is tapped.
		wheelLayout.setVisibility(LinearLayout.GONE);

		// 获取数据库
		database = DatabaseManager.getInstance();
		// Initialised here; SaveClickListener opens and closes it when saving.
		database.init(this);
		// 设置监听器
		type.setOnClickListener(new TypeClickListener(this));
		max.setOnClickListener(new MaxClickListener(this));
		min.setOnClickListener(new MinClickListener(this));
		signWheel.setChangedListener(new SignWheelListener(this));
		typeWheel.setChangedListener(new TypeWheelListener(this));
		rangeWheel.setChangedListener(new RangeWheelListener(this));
		hundredsWheel.setChangedListener(new HundredsWheelListener(this));
		tensWheel.setChangedListener(new TensWheelListener(this));
		onesWheel.setChangedListener(new OnesWheelListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
