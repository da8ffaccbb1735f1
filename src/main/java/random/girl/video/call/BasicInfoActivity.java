/*
 * Collects a name and age on first run, refuses either field when blank, saves them as one
 * UserModel record, sets the "basicdata" flag in the "userData" preferences, and then opens
 * MainActivity in a cleared task. The record and the flag are written before the next screen
 * starts, so a later launch can route past this form.
 */
package random.girl.video.call;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First-run screen: stores the user's name and age as a UserModel, marks "basicdata" in the
 * "userData" preferences that SplashActivity reads, then opens MainActivity.
 */
public class BasicInfoActivity extends AppCompatActivity {
    EditText et_name;
    EditText et_age;
    Button btn_continue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
        et_name = findViewById(R.id.et_name);
        et_age = findViewById(R.id.et_age);
        btn_continue = findViewById(R.id.btn_continue);
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so input made only of spaces counts as empty. It is
                // refused with a toast before anything is stored. The name is checked first, so
                // when both fields are blank only the name toast shows.
                String name = et_name.getText().toString().trim();
                String age = et_age.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(BasicInfoActivity.this, "Please enter your name", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (age.isEmpty()) {
                    Toast.makeText(BasicInfoActivity.this, "Please enter your age", Toast.LENGTH_SHORT).show();
                    return;
                }
                UserModel userModel = new UserModel();
                userModel.setUserName(name);
                // The trimmed age text is stored as an int, so "24" becomes 24.
                userModel.setAge(Integer.parseInt(age));
                userModel.save();
                SharedPreferences sharedPreferences = getSharedPreferences("userData", MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("basicdata", true).apply();
                Intent intent = new Intent(BasicInfoActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK drops this screen and anything under it, so
                // Back from MainActivity does not return to the form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
