// Stand-in for the qfim IM SDK's SpaceType (com.quadalio.qfim.qiniu.uploadtoken): the Qiniu space asked for.
package com.quadalio.qfim.qiniu.uploadtoken;

public enum SpaceType {
    PUBLIC
}
