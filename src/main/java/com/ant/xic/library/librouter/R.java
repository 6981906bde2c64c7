package com.ant.xic.library.librouter;

public final class R {

}
