package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class FragmentOpeningFinishRegistration extends BaseFragment {

    public FragmentOpeningFinishRegistration() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_opening_finish_registration, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void doFinish() {
        try {
            System.out.println("Finishing Registration");
            showProgressDialog();
            new AroPacketThread();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void doNext() {
        try {
            closeActivity();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked() {
        closeActivity();
    }

    /*
     Posts the registration form to the KYC servlet on its own thread.
     */
    class AroPacketThread implements Runnable {
        private volatile boolean aborting = false;

        public AroPacketThread() {
            Thread t = new Thread(this);
            t.start();
        }

        public void close() {
            aborting = true;
        }

        @Override
        public void run() {

            try {
                String cmdPacket;
                String command = "token=YOUR_KYC_TOKEN&action=register_online";

                command += "&email=" + ((ActOpeningAccount)getActivity()).email;
                command += "&id_name=" + ((ActOpeningAccount)getActivity()).namaSesuaiKtp;
                command += "&birth_place=" + ((ActOpeningAccount)getActivity()).dobCity;
                command += "&birth_date=" + ((ActOpeningAccount)getActivity()).dobDate;
                command += "&wni=" + ((ActOpeningAccount)getActivity()).dobCountry;
                command += "&id_number=" + ((ActOpeningAccount)getActivity()).noKtp;
                command += "&id_number_expired=" + ((ActOpeningAccount)getActivity()).ktpExpiredDate;
                command += "&npwp=" + ((ActOpeningAccount) getActivity()).nomorNpwp ;
                command += "&address=" + ((ActOpeningAccount) getActivity()).alamatKtp;
                command += "&rtrw=" + ((ActOpeningAccount) getActivity()).rtKtp + "/" + ((ActOpeningAccount) getActivity()).rwKtp;
                command += "&kelurahan=" + ((ActOpeningAccount) getActivity()).kelurahanKtp;
                command += "&kecamatan=" + ((ActOpeningAccount) getActivity()).kecamatanKtp;
                command += "&city=" + ((ActOpeningAccount) getActivity()).kotaKtp;
                command += "&postal_code=" + ((ActOpeningAccount) getActivity()).kodePosKtp;
                command += "&province=" + ((ActOpeningAccount) getActivity()).kotaKtp;

                if (!((ActOpeningAccount) getActivity()).alamatRumahBerbeda) {
                    command += "&current_address=" + ((ActOpeningAccount) getActivity()).alamatKtp;
                    command += "&current_rtrw=" + ((ActOpeningAccount) getActivity()).rtKtp + "/" + ((ActOpeningAccount) getActivity()).rwKtp;
                    command += "&current_kelurahan=" + ((ActOpeningAccount) getActivity()).kelurahanKtp;
                    command += "&current_kecamatan=" + ((ActOpeningAccount) getActivity()).kecamatanKtp;
                    command += "&current_city=" + ((ActOpeningAccount) getActivity()).kotaKtp;
                    command += "&current_postal_code=" + ((ActOpeningAccount) getActivity()).kodePosKtp;
                    command += "&province=" + ((ActOpeningAccount) getActivity()).propinsiKtp;
                } else {
                    command += "&current_address=" + ((ActOpeningAccount) getActivity()).alamat;
                    command += "&current_rtrw=" + ((ActOpeningAccount) getActivity()).rt + "/" + ((ActOpeningAccount) getActivity()).rw;
                    command += "&current_kelurahan=" +((ActOpeningAccount)getActivity()).kelurahan;
                    command += "&current_kecamatan=" + ((ActOpeningAccount)getActivity()).kecamatan;
                    command += "&current_city=" + ((ActOpeningAccount)getActivity()).kota;
                    command += "&current_postal_code=" + ((ActOpeningAccount) getActivity()).kodePos;
                    command += "&province=" + ((ActOpeningAccount) getActivity()).kota;
                }

                command += "&phone_code=62" ;
                command += "&phone_number=" + ((ActOpeningAccount) getActivity()).handphone;
                command += "&kenal_profindo=" + ((ActOpeningAccount) getActivity()).kenalProfindo;
                command += "&referensi_profindo=" + ((ActOpeningAccount) getActivity()).referensiProfindo;
                command += "&mother_name=" + ((ActOpeningAccount) getActivity()).namaIbuKandung;
                command += "&religion=" + ((ActOpeningAccount) getActivity()).agama;
                command += "&gender=" + ((ActOpeningAccount) getActivity()).jenisKelamin;
                command += "&residential=" + ((ActOpeningAccount) getActivity()).statusRumahTinggal;
                command += "&education=" + ((ActOpeningAccount) getActivity()).latarBelakangPendidikan;
                command += "&waris_name=" + ((ActOpeningAccount) getActivity()).ahliWaris;
                command += "&waris_telp=" + ((ActOpeningAccount) getActivity()).noTeleponAhliWaris;
                command += "&waris_hubungan=" + ((ActOpeningAccount) getActivity()).hubunganAhliWaris;
                command += "&waris_address=" + ((ActOpeningAccount) getActivity()).alamatAhliWaris;
                command += "&waris_rtrw=" + ((ActOpeningAccount) getActivity()).rtAhliWaris + "/" + ((ActOpeningAccount) getActivity()).rwAhliWaris;
                command += "&waris_kelurahan=" + ((ActOpeningAccount) getActivity()).kelurahanAhliWaris;
                command += "&waris_kecamatan=" + ((ActOpeningAccount) getActivity()).kecamatanAhliWaris;
                command += "&waris_city=" + ((ActOpeningAccount) getActivity()).kotaAhliWaris;
                command += "&occupation=" + ((ActOpeningAccount) getActivity()).selectedPekerjaan;
                command += "&position=" + ((ActOpeningAccount) getActivity()).jabatan;
                command += "&company_address=" + ((ActOpeningAccount) getActivity()).alamatPerusahaan;
                command += "&company_rtrw=" + ((ActOpeningAccount) getActivity()).rtPerusahaan + "/" + ((ActOpeningAccount) getActivity()).rwPerusahaan;
                command += "&company_kelurahan=" + ((ActOpeningAccount) getActivity()).kelurahanPerusahaan;
                command += "&company_kecamatan=" + ((ActOpeningAccount) getActivity()).kecamatanPerusahaan;
                command += "&company_city=" + ((ActOpeningAccount) getActivity()).kotaPerusahaan;
                command += "&company_postal=" + ((ActOpeningAccount) getActivity()).kodePosPerusahaan;
                command += "&income_per_annum=" + ((ActOpeningAccount) getActivity()).penghasilanPerTahunPasangan;
                command += "&source_of_fund=" + ((ActOpeningAccount) getActivity()).sumberPenghasilan;
                command += "&investment_objective=" + ((ActOpeningAccount) getActivity()).investmentObjective;
                command += "&pengalaman_investasi=" + ((ActOpeningAccount) getActivity()).pengalamanInvestasi;
                command += "&risk_profile=" + ((ActOpeningAccount) getActivity()).pengalamanInvestasi;
                command += "&bekerja_perusahaan_efek=" + ((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritas;
                command += "&bekerja_perusahaan_efek_name=" + ((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritasNama;
                command += "&bank_name=" + ((ActOpeningAccount) getActivity()).namaPemilikRekening;
                command += "&bank_account_number=" + ((ActOpeningAccount) getActivity()).nomorRekening;
                command += "&bank_account_name=" + ((ActOpeningAccount) getActivity()).namaPemilikRekening;
                command += "&bank_account_type=" + ((ActOpeningAccount) getActivity()).jenisRekening;
                command += "&rdn_bank=" + ((ActOpeningAccount) getActivity()).rdnBank;

                command += "&has_bca=1";
                command += "&bca_name=" + ((ActOpeningAccount) getActivity()).bcaName;
                command += "&bca_account=" + ((ActOpeningAccount) getActivity()).bcaAccount;
                command += "&username=" + ((ActOpeningAccount) getActivity()).username;
                command += "&password=" + ((ActOpeningAccount) getActivity()).password;
                command += "&foto_selfie=" + ((ActOpeningAccount) getActivity()).selfieBase64;
                command += "&foto_ktp=" + ((ActOpeningAccount) getActivity()).ktpBase64;
                command += "&foto_tanda_tangan=" + ((ActOpeningAccount) getActivity()).tandaTanganBase64;
                command += "&foto_npwp=" + ((ActOpeningAccount) getActivity()).npwpBase64;
                command += "&foto_buku_tabungan=" + ((ActOpeningAccount) getActivity()).tabunganBase64;
                command += "&video_selfie=" + ((ActOpeningAccount) getActivity()).videoBase64;

                cmdPacket = command;
                String pageText = cmdPacket;
                try {
                    URL url = new URL("https://oa.brokerage.example/servlets/KycServlet");

                    HttpURLConnection httpcon = (HttpURLConnection) url.openConnection();
                    httpcon.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
                    httpcon.setRequestProperty("Accept", "*/*");
                    httpcon.setRequestMethod("POST");
                    httpcon.setConnectTimeout(30000);
                    httpcon.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(httpcon.getOutputStream());
                    wr.write(pageText);
                    wr.flush();
                    try {
                        int resCode = httpcon.getResponseCode();
                        System.out.println("Code [" + resCode + "]");
                        if (resCode != 403 && resCode == 404) {
                            closeProgressDialog();
                            longToast("Failed on Submit Data.");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BufferedReader br = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                    String aroData = "";
                    // read the response to its end; its content is not used
                    while ((aroData = br.readLine()) != null) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    closeProgressDialog();
                }
                closeProgressDialog();
                doNext();
            } catch (Exception e) {
                longToast("Network Error. Please check your Connection.");
                e.printStackTrace();
                closeProgressDialog();
            }
        }

    }

}
