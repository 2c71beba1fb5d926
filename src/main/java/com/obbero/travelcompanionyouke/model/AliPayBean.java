package com.obbero.travelcompanionyouke.model;

//支付宝返回实体
public class AliPayBean {
    public String result;//结果 1 success
    public String message;//描述
    public int state;//1为成功  0 为失败 2需要重新请求数据，比如超时，验签错误
    public String appPayRes;//结果
}
