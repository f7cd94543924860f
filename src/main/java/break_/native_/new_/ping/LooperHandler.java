package break_.native_.new_.ping;

import android.os.Handler;
import android.os.Looper;

// 定义一个名为LooperHandler的公共类，继承自Handler
public class LooperHandler extends Handler {

    // 构造函数，传入一个Looper对象
    public LooperHandler(Looper looper) {
        // 调用父类Handler的构造函数
        super(looper);
    }
}
