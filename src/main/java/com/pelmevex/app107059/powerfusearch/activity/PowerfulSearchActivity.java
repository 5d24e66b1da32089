package com.pelmevex.app107059.powerfusearch.activity;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * PowerfulSearchActivity
 */
public class PowerfulSearchActivity extends PlainScreenActivity {
}
