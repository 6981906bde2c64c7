/*
 * Reports the adapter position of a tapped result-page button.
 */
package com.alipay.watch.payResult;

interface ButtonClickListener {

    void onItemClick(int position);
}
