// Stand-in for the qfim IM SDK's TokenMineType (com.quadalio.qfim.qiniu.uploadtoken): the file kinds a token allows.
package com.quadalio.qfim.qiniu.uploadtoken;

public enum TokenMineType {
    IMG
}
