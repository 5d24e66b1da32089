// Stand-in for AutoLayout's AutoLayoutActivity (screen-size scaling of layouts); a plain AppCompatActivity here.
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
