/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.alipay.watch.forest.ui.project;

class EmptyProjectListStub {
}
